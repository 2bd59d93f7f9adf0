package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 亲密度明细
 */
data class IntimacyInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("bot_degree") val min: Int,
    @SerializedName("top_degree") val max: Int,
    @SerializedName("desc") val desc: String?
)
