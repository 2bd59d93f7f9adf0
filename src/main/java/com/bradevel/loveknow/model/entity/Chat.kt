/*
 * Holds a chat record whose fields map to JSON keys through Gson and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel handle the six fields in
 * the same fixed order.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Chat(
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("enable")
        val enable: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("times")
        val times: Int = 0,
        @SerializedName("type")
        val type: Int = 1,
        @SerializedName("updated_at")
        val updatedAt: String = ""
) : Parcelable {
    /**
     * Every field is non-null, so each is written bare with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(createdAt)
            writeInt(enable)
            writeInt(id)
            writeInt(times)
            writeInt(type)
            writeString(updatedAt)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chat> {
        /**
         * Reads the fields back in declaration order. Both strings use !! because the String
         * fields are non-null, and writeToParcel writes them as such.
         */
        override fun createFromParcel(parcel: Parcel): Chat {
            return Chat(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }
}
