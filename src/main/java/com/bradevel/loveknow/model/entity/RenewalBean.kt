/*
 * Holds a renewal subscription's state parsed from JSON by Gson; times and price stay unparsed
 * strings, and status is a raw integer.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Since every property defaults to null, Kotlin also emits a no-argument constructor Gson can use,
 * so keys missing from the JSON stay null.
 */
data class RenewalBean(
    // 协议到期时间
    @SerializedName("agreement_finish_time")
    var agreementFinishTime: String? = null,

    @SerializedName("agreement_next_post_time")
    var agreementNextPostTime: String? = null,

    @SerializedName("agreement_status")
    var agreementStatus: Int? = null,

    @SerializedName("agreement_success_time")
    var agreementSuccessTime: String? = null,

    @SerializedName("end_at")
    var endAt: String? = null,

    @SerializedName("goods_duration")
    var goodsDuration: Int? = null,

    @SerializedName("goods_id")
    var goodsId: Int?  = null,

    @SerializedName("show_name")
    var showName: String? = null,
    @SerializedName("subscribe_price")
    var subscribePrice: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("agreement_finish_desc")
    var agreementFinishDesc: String? = null,

    // 协议号
    @SerializedName("agreement_no")
    var agreementNo: String? = null
)
