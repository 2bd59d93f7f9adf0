/*
 * Holds seven string fields that Gson fills from JSON, each mapped by @SerializedName, and
 * flattens them into an Android Parcel so a Pay can pass between components. The JSON key
 * "package" is a Kotlin keyword, hence the property name packageX. The parcel constructor and
 * writeToParcel must keep the same field order, because a Parcel stores values by position, not by
 * name.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pay(
    @SerializedName("appid")
    val appid: String?,
    @SerializedName("noncestr")
    val noncestr: String?,
    @SerializedName("package")
    val packageX: String?,
    @SerializedName("partnerid")
    val partnerid: String?,
    @SerializedName("prepayid")
    val prepayid: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("timestamp")
    val timestamp: String?
) : Parcelable {
    /**
     * Reads in write order, and any field may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(noncestr)
        parcel.writeString(packageX)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(sign)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pay> {
        override fun createFromParcel(parcel: Parcel): Pay {
            return Pay(parcel)
        }

        override fun newArray(size: Int): Array<Pay?> {
            return arrayOfNulls(size)
        }
    }
}
