/*
 * Wraps the Gson "list" array of SearchHintBean records and makes it Parcelable. It writes a
 * presence marker and the size, then hands each element's fields to SearchHintBean's own writer.
 * On reading, SearchHintBean.CREATOR rebuilds the elements.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 关键词
 **/
data class SearchHintListBean(
        @SerializedName("list")
        val list: List<SearchHintBean>?):Parcelable {
    // The list is preceded by a 0/1 presence marker and its size
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { SearchHintBean.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * An empty list writes 1, 0 and reads back as an empty, non-null list. A null list writes only
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                // Elements are written back to back with no separator, so reading them depends on
                // SearchHintBean keeping its field order stable.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHintListBean> {
        override fun createFromParcel(parcel: Parcel): SearchHintListBean {
            return SearchHintListBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchHintListBean?> {
            return arrayOfNulls(size)
        }
    }
}
