/*
 * Gson model for app config, where the JSON key tips fills keyboardTips.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class AppConfigBean(
    @SerializedName("tips")
    var keyboardTips: Tips? = Tips()
)
