/*
 * Holds a parsed user, a pop_fix Vip entry and a list of Vip entries, and writes them to or
 * rebuilds them from a Parcel. writeToParcel and createFromParcel must stay mirror images: each
 * nullable field is preceded by an int flag, 0 for null and 1 for present, and the list also
 * carries its size.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipProducts(
        @SerializedName("user") val user: User?,
        @SerializedName("pop_fix") val popVip : Vip?,
        @SerializedName("vip") val vip: List<Vip>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VipProducts> {
        override fun createFromParcel(parcel: Parcel): VipProducts {
            // Reads the fields in the exact order writeToParcel wrote them. Any mismatch would
            // misalign every later read.
            return VipProducts(
                    if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Vip.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<Vip>().apply {
                        val size: Int = parcel.readInt()
                        for (i in 0 until size) {
                            add(Vip.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<VipProducts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (popVip == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            popVip.writeToParcel(parcel,flags)
        }
        // A null list writes only the flag 0, but an empty list writes 1 then size 0. This keeps
        // null and empty distinct after a round trip.
        if (vip == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vip.size)
            vip.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
