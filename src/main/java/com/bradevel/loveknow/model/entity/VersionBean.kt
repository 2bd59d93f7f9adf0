/*
 * Holds app version information that Gson fills using the SerializedName keys, and can be passed
 * through an Android Parcel. The write order is: the appleH5PayEnable flag and value, then three
 * strings, then forceUpdate, then the online flag and value, then version.
 * Creator.createFromParcel reads in exactly that order. Nullable Boolean and Int fields carry a
 * leading int flag, where 0 means null; forceUpdate is non-null and has no flag.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VersionBean(
                       @SerializedName("apple_h5_pay_enable")
                       val appleH5PayEnable: Boolean?,
                       @SerializedName("describe")
                       val describe: String?,
                       @SerializedName("describe_html")
                       val describeHtml: String?,
                       @SerializedName("download_url")
                       val downloadUrl: String?,
                       @SerializedName("force_update")
                       val forceUpdate: Boolean,
                       @SerializedName("online")
                       val online: Int?,
                       @SerializedName("version")
                       val version: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionBean> = Creator()

        /**
         * Delegates to CREATOR, so both entry points build the object the same way.
         */
        fun createFromParcel(parcel: Parcel): VersionBean = CREATOR.createFromParcel(parcel)
    }

    class Creator : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean =
                VersionBean(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString())

        override fun newArray(size: Int): Array<VersionBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (appleH5PayEnable != null) {
            dest?.writeInt(1)
            dest?.writeInt(if (appleH5PayEnable) 1 else 0)
        } else {
            dest?.writeInt(0)
        }
        dest?.writeString(describe)
        dest?.writeString(describeHtml)
        dest?.writeString(downloadUrl)
        // Written without a presence flag, matching the single-int read in createFromParcel.
        dest?.writeInt(if (forceUpdate) 1 else 0)
        if (online != null) {
            dest?.writeInt(1)
            dest?.writeInt(online)
        } else {
            dest?.writeInt(0)
        }
        dest?.writeString(version)
    }
}
