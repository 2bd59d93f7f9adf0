/*
 * Carries one icebreaker card from Gson into the home list and through a Parcel. The nullable id
 * goes first as a presence int plus value, then the two strings.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A home "icebreaker" card (IndexBean.dictData): a slang word and its meaning. A tap opens the
 * slang dictionary at id.
 */
data class DictData(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("plaintext") val plaintext: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel; the nullable id is a 0/1 presence int, then the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null id writes 0; an id of 15 writes 1 and then 15; title and plaintext
        // follow either way.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(plaintext)
    }

    companion object CREATOR : Parcelable.Creator<DictData> {
        override fun createFromParcel(parcel: Parcel): DictData {
            // The presence int is read first and the id only when it is non-zero; the strings then
            // follow in write order.
            return DictData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DictData?> {
            return arrayOfNulls(size)
        }
    }
}
