/*
 * Represents an unpaid order with its Vip and Pay details and writes it to a Parcel. The secondary
 * constructor reads the fields back in exactly the order that writeToParcel writes them.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnpaidOrder(
        @SerializedName("order_sn") val orderSn: String?,
        @SerializedName("created_at") val createAt: String,
        @SerializedName("vip") val vip: Vip?,
        @SerializedName("pays") val pays: String?,
        @SerializedName("pay") val pay: Pay?
) : Parcelable {
    /**
     * createAt is read with !!, so a parcel holding null in that position throws. Vip and Pay are
     * read only when the flag before them is non-zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Vip.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) Pay.createFromParcel(parcel) else null) {
    }

    /**
     * The order is orderSn, createAt, the vip flag and body, pays, then the pay flag and body.
     * Reordering either side misaligns every read that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        parcel.writeString(createAt)
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vip.writeToParcel(parcel, flags)
        }
        parcel.writeString(pays)
        if (pay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pay.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnpaidOrder> {
        override fun createFromParcel(parcel: Parcel): UnpaidOrder {
            return UnpaidOrder(parcel)
        }

        override fun newArray(size: Int): Array<UnpaidOrder?> {
            return arrayOfNulls(size)
        }
    }

}
