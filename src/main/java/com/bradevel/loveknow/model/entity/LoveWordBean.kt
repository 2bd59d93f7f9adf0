/*
 * Holds one record that Gson decodes from the JSON keys named in each @SerializedName, and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel emits the
 * fields in declaration order. Creator.createFromParcel reads them back in that same order as
 * positional constructor arguments, so the two must change together. Nested contents items are
 * written through ChatBean's own writeToParcel and rebuilt through ChatBean.CREATOR.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a record with missing JSON keys still constructs, and the Parcel
 * format keeps those nulls distinct from zero.
 */
data class LoveWordBean(
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("column_id")
    val columnId: Int?,
    @SerializedName("contents")
    val contents: List<ChatBean>?,
    @SerializedName("copy_times")
    val copyTimes: Int?,
    @SerializedName("cover_image")
    val coverImage: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("gander")
    val gander: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_show")
    val isShow: Int?,
    @SerializedName("last_updated_by")
    val lastUpdatedBy: String?,
    @SerializedName("question_gender")
    val questionGender: Int?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("source")
    val source: Int?,
    @SerializedName("suggestion")
    val suggestion: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("verify")
    val verify: Int?,
    @SerializedName("views_count")
    val viewsCount: Int?,
    @SerializedName("vip")
    val vip: Int?
) : Parcelable {

    // Nullable values are preceded by a 0 (null) / 1 (present) marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, categoryId = 5 writes 1 then 5, while null writes only 0, so the reader
        // takes one or two ints depending on the marker.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        // Strings need no marker, because Parcel.writeString stores null itself and readString
        // returns it.
        parcel.writeString(code)
        if (columnId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columnId)
        }
        // The list is written as marker, element count, then each element in order with no
        // per-element null marker. Two items give 1, 2, followed by two ChatBean payloads.
        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (bean in contents) {
                bean.writeToParcel(parcel, flags)
            }
        }
        if (copyTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(copyTimes)
        }
        parcel.writeString(coverImage)
        parcel.writeString(createdAt)
        if (gander == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gander)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isShow)
        }
        parcel.writeString(lastUpdatedBy)
        if (questionGender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questionGender)
        }
        parcel.writeString(remark)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(source)
        }
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestion)
        }
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        if (verify == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verify)
        }
        if (viewsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewsCount)
        }
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vip)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * property on one side shifts every later read and corrupts the result.
     */
    class Creator : Parcelable.Creator<LoveWordBean> {
        override fun createFromParcel(parcel: Parcel): LoveWordBean {
            // The arguments are positional and match the constructor's declaration order, so each
            // line below pairs with one property from categoryId through vip.
            return LoveWordBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here tells how many ChatBean payloads follow; it presizes the
                    // list and drives the loop.
                    val size = parcel.readInt()
                    val list = ArrayList<ChatBean>(size)
                    // Each element is read through ChatBean.CREATOR, which must consume exactly
                    // what ChatBean.writeToParcel produced so that the next field starts at the
                    // right position.
                    repeat(size) {
                        list.add(ChatBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Supplies a typed array of nulls for the framework to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<LoveWordBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoveWordBean> = Creator()
    }
}
