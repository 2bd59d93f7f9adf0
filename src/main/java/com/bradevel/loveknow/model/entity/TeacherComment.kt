/*
 * Holds one comment on a teacher: its text, tutor id, comment id and author nickname. In a parcel
 * it is laid out as content, then the flagged tutor id, then the flagged comment id, then the
 * nickname. Creator reads the values back in that order.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeacherComment(
        @SerializedName("content")
        var content: String? = "",

        @SerializedName("emotion_tutor_id")
        var emotionTutorId: Int? = 0,

        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("nickname")
        var nickname: String? = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(content)
            // Both ints use the same scheme: a 0 alone for null, or a 1 followed by the value.
            val tutorId = emotionTutorId
            if (tutorId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tutorId)
            }
            val commentId = id
            if (commentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentId)
            }
            writeString(nickname)
        }
    }

    class Creator : Parcelable.Creator<TeacherComment> {
        /**
         * Arguments are evaluated left to right, so reads follow the write order; for example,
         * tutorId 7 and a null id are written as content, 1, 7, 0, nickname and read back as 7 and
         * null.
         */
        override fun createFromParcel(parcel: Parcel): TeacherComment = TeacherComment(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<TeacherComment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherComment> = Creator()
    }
}
