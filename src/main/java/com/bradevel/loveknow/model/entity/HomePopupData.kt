/*
 * Holds one popup entry whose fields Gson fills from the JSON keys named in each SerializedName,
 * and lets that entry travel inside an Android Parcel. writeToParcel flattens the fields in
 * declaration order, and the Parcel constructor reads them back in exactly that order. CREATOR
 * connects the framework to that constructor. Every nullable Int and the version-id list carry a
 * leading presence flag, while strings go through writeString and readString. Any change to one
 * side's field order must be mirrored on the other, or every later field is read from the wrong
 * slot.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePopupData (
    @SerializedName("admin_id") val adminId: Int?,
    @SerializedName("begin_time") val beginTime: String?,
    @SerializedName("classes_id") val classesId: Int?,
    @SerializedName("tab") val tab: Int?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("jump_mode") val jumpMode: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("img_url") val imgUrl: String?,
    @SerializedName("is_android") val isAndroid: Int?,
    @SerializedName("is_ios") val isIos: Int?,
    @SerializedName("is_man") val isMan: Int?,
    @SerializedName("is_woman") val isWoman: Int?,
    @SerializedName("mark") val mark: String?,
    @SerializedName("popup_link") val popupLink: String?,
    @SerializedName("popup_show") val popupShow: Int?,
    @SerializedName("popup_url") val popupUrl: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("show_version_ids") val showVersionIds: List<Int?>?,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("url") val url: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The list is written as a presence flag, then its size, then each element with its
            // own flag, so [3, null] arrives as 1, 2, 1, 3, 0; a flag of 0 alone yields a null
            // list rather than an empty one.
            val count = parcel.readInt()
            val list = ArrayList<Int?>(count)
            for (i in 0 until count) {
                list.add(if (parcel.readInt() == 0) null else parcel.readInt())
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reports no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors the reader's flag check, so null is written as a single 0 and 5 is written as 1
     * followed by 5.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    /**
     * The write order must match the constructor parameter order one for one, because the Parcel
     * stores no field names and is decoded purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, adminId)
        parcel.writeString(beginTime)
        writeNullableInt(parcel, classesId)
        writeNullableInt(parcel, tab)
        parcel.writeString(linkUrl)
        writeNullableInt(parcel, jumpMode)
        parcel.writeString(createdAt)
        parcel.writeString(endTime)
        writeNullableInt(parcel, gender)
        writeNullableInt(parcel, id)
        parcel.writeString(imgUrl)
        writeNullableInt(parcel, isAndroid)
        writeNullableInt(parcel, isIos)
        writeNullableInt(parcel, isMan)
        writeNullableInt(parcel, isWoman)
        parcel.writeString(mark)
        parcel.writeString(popupLink)
        writeNullableInt(parcel, popupShow)
        parcel.writeString(popupUrl)
        writeNullableInt(parcel, position)
        // The layout here must match the list branch of the reading constructor: a flag, then a
        // count, then one nullable-int pair per element.
        val versionIds = showVersionIds
        if (versionIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionIds.size)
            for (versionId in versionIds) {
                writeNullableInt(parcel, versionId)
            }
        }
        writeNullableInt(parcel, sort)
        writeNullableInt(parcel, status)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        parcel.writeString(url)
    }

    /**
     * The companion is named CREATOR so the Java side sees a static CREATOR field, which the
     * Parcel framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<HomePopupData> {
        override fun createFromParcel(parcel: Parcel): HomePopupData {
            return HomePopupData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill with rebuilt
         * entries.
         */
        override fun newArray(size: Int): Array<HomePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
