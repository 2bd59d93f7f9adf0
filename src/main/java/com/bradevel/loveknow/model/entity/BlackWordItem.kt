/*
 * Carries one dictionary entry from Gson into lists and through a Parcel as two nullable strings.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One slang ("黑话") dictionary entry: the word and what it plainly means. Items of
 * BlackWordBean.data and SearchResultBean.dictList.
 */
data class BlackWordItem(
    @SerializedName("title") val title: String?,
    @SerializedName("plaintext") val plaintext: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel, which reads title first and then plaintext.
        parcel.writeString(title)
        parcel.writeString(plaintext)
    }

    companion object CREATOR : Parcelable.Creator<BlackWordItem> {
        override fun createFromParcel(parcel: Parcel): BlackWordItem {
            // Arguments are evaluated left to right, so the first string read becomes title.
            return BlackWordItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BlackWordItem?> {
            return arrayOfNulls(size)
        }
    }
}
