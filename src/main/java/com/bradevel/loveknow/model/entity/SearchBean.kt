/*
 * Maps a Gson record that can nest further SearchBean records under "child", forming a tree, and
 * makes it Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: child list, content, flag, gender, id. Children are written inline and read back
 * recursively through CREATOR.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchBean(
        @SerializedName("child")
        val child: List<SearchBean>?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("flag")
        val flag: Boolean?,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("id")
        val id: Int
): Parcelable {
    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt())

    /**
     * Example: a bean with two leaf children writes 1, 2, then each child's full record, and only
     * then its own content.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            for (bean in child) {
                // Children are not framed by a length, so the reader must consume each child's
                // fields in exactly this order.
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(content)
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constructor reads any nonzero value back as true.
            parcel.writeInt(if (flag) 1 else 0)
        }
        parcel.writeInt(gender)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find it. The constructor also
     * uses it to rebuild children.
     */
    companion object CREATOR : Parcelable.Creator<SearchBean> {
        override fun createFromParcel(parcel: Parcel): SearchBean {
            return SearchBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchBean?> {
            return arrayOfNulls(size)
        }
    }


}
