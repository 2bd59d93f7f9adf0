/*
 * Holds one subscription order from JSON and makes it Parcelable. Each nullable Int goes into the
 * parcel as a 0/1 flag, followed by the value only when it is present. Strings are written
 * directly. The constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 订阅订单
 */
data class SubscribeOrderResponse(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("package_name")
        val packageName: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("expire_at")
        val expireAt: String?,
        @SerializedName("total_price")
        val totalPrice: String?,
        @SerializedName("paid_gateway")
        val paidGateway: Int?,
        @SerializedName("apply_refund_subscribe_order_status")
        val applyRefundSubscribeOrderStatus: Int?
) : Parcelable {
    /**
     * The first readInt of each nullable Int is its flag, and the value is read only when the flag
     * is nonzero. Arguments are evaluated left to right, which keeps the stream aligned. For
     * example, id = null writes just 0, and id = 5 writes 1, 5.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null and readString returns it, so the strings need no separate
        // flag.
        dest.writeString(packageName)
        dest.writeString(createdAt)
        dest.writeString(expireAt)
        dest.writeString(totalPrice)
        if (paidGateway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paidGateway)
        }
        if (applyRefundSubscribeOrderStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(applyRefundSubscribeOrderStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeOrderResponse> = object : Parcelable.Creator<SubscribeOrderResponse> {
            override fun createFromParcel(source: Parcel): SubscribeOrderResponse {
                return SubscribeOrderResponse(source)
            }

            override fun newArray(size: Int): Array<SubscribeOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
