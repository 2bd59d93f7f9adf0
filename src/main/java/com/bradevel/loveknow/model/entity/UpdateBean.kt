/*
 * Holds update flags and optional version info parsed by Gson, and parcels them. Booleans travel
 * as the ints 1 or 0.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateBean(
        @SerializedName("force_upgradable") val forceUpgradable: Boolean,
        @SerializedName("fucking") val fucking: Boolean,
        @SerializedName("online") val online: Boolean,
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("version") val versionBean: VersionBean?,
        @SerializedName("upgradable") val upgradable: Boolean
) : Parcelable {
    /**
     * Reads four flags, then a presence flag and the VersionBean, then upgradable. For example,
     * true, false, true, true, no version, true is read from 1, 0, 1, 1, 0, 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else VersionBean.createFromParcel(parcel),
            parcel.readInt() != 0) {
    }


    /**
     * Writes in the same order the constructor reads. The VersionBean data follows its flag only
     * when it is non-null, so the reader skips it when the flag is 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (forceUpgradable) 1 else 0)
        parcel.writeInt(if (fucking) 1 else 0)
        parcel.writeInt(if (online) 1 else 0)
        parcel.writeInt(if (enable) 1 else 0)
        if (versionBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            versionBean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (upgradable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateBean> {
        override fun createFromParcel(parcel: Parcel): UpdateBean {
            return UpdateBean(parcel)
        }

        override fun newArray(size: Int): Array<UpdateBean?> {
            return arrayOfNulls(size)
        }
    }

}
