/*
 * Holds a category's id and name from JSON and parcels them in a fixed order: a presence flag,
 * then the id if present, then the name. Creator reads the values back in the same order.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeacherCategory(
        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("name")
        var name: String? = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A local copy allows the null check to narrow the mutable id.
            val categoryId = id
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categoryId)
            }
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<TeacherCategory> {
        /**
         * Kotlin evaluates arguments left to right, so the flag and id are read before the name,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TeacherCategory = TeacherCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<TeacherCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherCategory> = Creator()
    }
}
