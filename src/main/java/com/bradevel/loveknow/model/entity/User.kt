/*
 * Holds a member's VIP state parsed by Gson and parcels it. Each nullable Int field gets a
 * presence flag written before its value.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("member_vip")
        val memberVip: Int?,
        @SerializedName("perpetual_vip")
        val perpetualVip: Int?,
        @SerializedName("vip_expired_at")
        val vipExpiredAt: String?

) : Parcelable {
    /**
     * Each Int is read only after a non-zero flag. For example, memberVip null and perpetualVip 1
     * come from 0, 1, 1, followed by the expiry string.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    /**
     * The write order must match the constructor: memberVip, perpetualVip, then vipExpiredAt,
     * which writeString can store as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (memberVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberVip)
        }
        if (perpetualVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perpetualVip)
        }
        parcel.writeString(vipExpiredAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
