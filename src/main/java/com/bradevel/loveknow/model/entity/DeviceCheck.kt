/*
 * Gson maps the JSON boolean is_new onto isNew.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class DeviceCheck  constructor(
    @SerializedName("is_new")
    val isNew: Boolean
)
