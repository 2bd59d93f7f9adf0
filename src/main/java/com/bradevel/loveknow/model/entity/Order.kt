/*
 * Carries a payment order from Gson into the payment flow and through a Parcel. status is a
 * non-null Int with a default and takes one plain int. perpetualVip may be null, so it takes a
 * presence flag before its value.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A payment order: PayBean.order when an order is placed, and the data of GET /v2/orders/query.
 * status above 1 means paid; vipExpiredAt and perpetualVip then carry the account's new VIP state.
 */
data class Order(
    @SerializedName("order_sn") val orderSn: String?,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("vip_expired_at") val vipExpiredAt: String?,
    @SerializedName("perpetual_vip") val perpetualVip: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel; the nullable perpetualVip is a 0/1 presence int,
     * then the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        // Never null; it is 0 when the key is absent.
        parcel.writeInt(status)
        parcel.writeString(vipExpiredAt)
        if (perpetualVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: perpetualVip 1 writes orderSn, status, vipExpiredAt, then 1 and 1; a null
            // writes a single 0 in place of the last two.
            parcel.writeInt(perpetualVip)
        }
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * status is read as one plain int, matching the single writeInt on the write side.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
