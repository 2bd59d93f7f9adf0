/*
 * Gson model for a refund application reply with four nullable integer check fields; it is
 * Serializable and also Parcelable, with Parcelize generating the parcel code.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ApplyRefundResponse(
		@SerializedName("check_used_time")
		val checkUsedTime: Int?,
		@SerializedName("check_refund_order")
		val checkRefundOrder: Int?,
		@SerializedName("check_refund_time")
		val checkRefundTime: Int?,
		@SerializedName("check_account")
		val checkAccount: Int?
) : Serializable,Parcelable
