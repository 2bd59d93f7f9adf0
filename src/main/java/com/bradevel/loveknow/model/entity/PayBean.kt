/*
 * Groups a pays string with an optional Order and an optional Pay, parsed by Gson and passed
 * through a Parcel. Writing and reading must stay in step: pays first, then the order's flag and
 * body, then the pay's flag and body.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayBean(
    @SerializedName("pays")
    val pays: String?,
    @SerializedName("order")
    val order: Order?,
    @SerializedName("pay")
    val pay: Pay?
) : Parcelable {
    // Each nullable child is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Pay.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * A null child writes only its 0 flag, so the reader skips its creator call; for example, a
     * null pay gives pays, then 1, then the order fields, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pays)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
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

    companion object CREATOR : Parcelable.Creator<PayBean> {
        override fun createFromParcel(parcel: Parcel): PayBean {
            return PayBean(parcel)
        }

        override fun newArray(size: Int): Array<PayBean?> {
            return arrayOfNulls(size)
        }
    }
}
