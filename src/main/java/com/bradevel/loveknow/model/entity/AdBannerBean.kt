/*
 * Carries one home banner from Gson into the UI and through a Parcel. Every field may be null.
 * writeToParcel and CREATOR encode each nullable Int as a presence flag followed by its value.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One home banner (IndexBean.adBannerList). HomeFragment opens it by jumpMode: 1 and 2 an article
 * (classesId), 4 the activity class named by linkUrl, 6 a tutor (classesId), 7 a main tab (tab,
 * 1-based), anything else the web page linkUrl. Same keys as HomePopupData, its popup twin.
 */
data class AdBannerBean(
    @SerializedName("img_url") val imgUrl: String?,
    @SerializedName("jump_mode") val jumpMode: Int?,
    @SerializedName("classes_id") val classesId: Int?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("tab") val tab: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel. A nullable Int is a 0/1 presence int, then the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: jumpMode 4, classesId null and tab 2 write imgUrl, 1, 4, 0, linkUrl, 1, 2.
        parcel.writeString(imgUrl)
        writeNullableInt(parcel, jumpMode)
        writeNullableInt(parcel, classesId)
        parcel.writeString(linkUrl)
        writeNullableInt(parcel, tab)
    }

    /**
     * Used only on the write side; createFromParcel reads the same layout inline.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdBannerBean> {
        override fun createFromParcel(parcel: Parcel): AdBannerBean {
            // Kotlin evaluates arguments left to right, so each presence int is read just before
            // its value, in write order, and the value is read only when the flag is non-zero.
            return AdBannerBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
