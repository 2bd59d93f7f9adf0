/*
 * Gson model for app_meta_k and app_meta_s, each defaulting to an empty string.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class AppMetaBean(
    @SerializedName("app_meta_k")
    var appMetaK: String? = "",
    @SerializedName("app_meta_s")
    var appMetaS: String? = ""
)
