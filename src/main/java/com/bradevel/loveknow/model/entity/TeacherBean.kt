/*
 * Holds one teacher's profile, filled by Gson through the SerializedName keys, and lets it travel
 * inside an Android Parcel. writeToParcel writes the fields in declaration order and passes each
 * nested TeacherCategory and TeacherComment to that object's own writeToParcel.
 * Creator.createFromParcel reads the values back in exactly the same order and rebuilds the object
 * through the primary constructor. A parcel carries no field names, so the writer and the reader
 * must always be changed together.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TeacherBean(
        @SerializedName("avatar")
        var avatar: String? = "",

        @SerializedName("categories")
        var categories: List<TeacherCategory?>? = emptyList(),

        @SerializedName("comments")
        var comments: List<TeacherComment>? = emptyList(),

        @SerializedName("consult_times")
        var consultTimes: Int? = 0,

        @SerializedName("good_at")
        var goodAt: String? = "",

        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("img")
        var img: String? = "",

        @SerializedName("assistant_url")
        var assistantUrl: String? = "",

        @SerializedName("is_user_assistant")
        var isUseAssistant: Boolean = false,

        @SerializedName("nickname")
        var nickname: String? = "",

        @SerializedName("qr_code")
        var qrCode: String? = ""
) : Parcelable {
    // Accessor form of isUseAssistant, for callers that use it.
    @JvmName("isUseAssistantOf")
    fun isUseAssistant() = isUseAssistant


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    // Nullable lists and numbers are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(avatar)
            // The property is copied to a local because a mutable var cannot be smart-cast to
            // non-null; the local can.
            val categoryList = categories
            if (categoryList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The element count follows the flag so the reader knows how many entries to read;
                // for example, [cat, null] is written as 1, 2, 1, the fields of cat, 0.
                writeInt(categoryList.size)
                for (category in categoryList) {
                    // Entries in categories may be null, so each entry gets its own flag; entries
                    // in comments are non-null and are written without one.
                    if (category == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        category.writeToParcel(this, flags)
                    }
                }
            }
            val commentList = comments
            if (commentList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentList.size)
                for (comment in commentList) {
                    comment.writeToParcel(this, flags)
                }
            }
            val consultCount = consultTimes
            if (consultCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(consultCount)
            }
            writeString(goodAt)
            val teacherId = id
            if (teacherId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teacherId)
            }
            writeString(img)
            writeString(assistantUrl)
            // The Boolean is written as an int, 1 or 0, and read back with != 0.
            writeInt((if (isUseAssistant) 1 else 0))
            writeString(nickname)
            writeString(qrCode)
        }
    }

    class Creator : Parcelable.Creator<TeacherBean> {
        override fun createFromParcel(parcel: Parcel): TeacherBean {
            val avatar = parcel.readString()
            // Each read mirrors a write in writeToParcel; a flag of 0 gives null rather than an
            // empty list, so null and empty stay distinct after the trip.
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the count, and each slot first reads its own presence flag
                // before any category fields.
                ArrayList<TeacherCategory?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else TeacherCategory.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val comments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<TeacherComment>(size).apply {
                    repeat(size) {
                        add(TeacherComment.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The flag is read first, and the value int is read only when the flag is nonzero,
            // matching the writer.
            val consultTimes = if (parcel.readInt() == 0) null else parcel.readInt()
            val goodAt = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val img = parcel.readString()
            val assistantUrl = parcel.readString()
            val isUseAssistant = parcel.readInt() != 0
            val nickname = parcel.readString()
            val qrCode = parcel.readString()
            return TeacherBean(avatar, categories, comments, consultTimes, goodAt, id, img, assistantUrl,
                    isUseAssistant, nickname, qrCode)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<TeacherBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherBean> = Creator()

        /**
         * Delegates to CREATOR.
         */
        fun createFromParcel(parcel: Parcel): TeacherBean = CREATOR.createFromParcel(parcel)
    }
}
