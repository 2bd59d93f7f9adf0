/*
 * Holds one category record whose fields map to JSON keys through Gson, with nested children and
 * an optional parent, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: fields go in declaration order, nullable numbers
 * and booleans carry a leading 1/0 presence flag, and strings are written directly. Children and
 * parent go through the same pair recursively, so a whole tree travels in one parcel. The collect
 * property and isCollect share one backing value.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 描述:  类型
 */
data class Category constructor(
        @SerializedName("app_index")
        val appIndex: Boolean?,
        @SerializedName("children")
        val children: List<Category>?,
        @SerializedName("collection_num")
        val collectionNum: Int?,
        @SerializedName("contents_count")
        val contentsCount: Int?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("describe")
        val describe: String?,
        @SerializedName("enable")
        val enable: Int?,
        @SerializedName("is_collect")
        var isCollect: Boolean = false,
        @SerializedName("gander")
        val gander: Int?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("jump_mode")
        val jumpMode: Int?,
        @SerializedName("is_hot")
        val isHot: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("original_id")
        val originalId: String?,
        @SerializedName("parent_id")
        val parentId: Int?,
        @SerializedName("parent")
        val parent: Category?,
        @SerializedName("sort")
        val sort: Int?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("updated_by")
        val updatedBy: String?,
        @SerializedName("usage")
        val usage: String?
) : Parcelable {
        // Other form of isCollect, for callers that use it.
        var collect: Boolean
                /**
                 * For a property named isCollect, Kotlin generates the JVM accessors isCollect()
                 * and setCollect(). Without the collectValue JVM names, this property's setter
                 * would also be setCollect and the class would not compile.
                 */
                @JvmName("collectValue") get() = isCollect
                @JvmName("collectValue") set(value) {
                        isCollect = value
                }

        /**
         * Builds a bare category from a caller-supplied name and id. Children come from
         * HotScenesListBean.toList(), or stay null when no bean is given. isCollect is false,
         * isHot is 0, originalId is an empty string and every other field is null.
         */
        constructor(children: HotScenesListBean?, name: String, id: Int? = null) : this(null, children?.toList(), null, null, null, null, null, false, null, null, id, null, 0, name, "", null, null, null, null, null, null, null)

        /**
         * Writes fields in the order createFromParcel reads them. Adding, removing or reordering a
         * field needs the matching change there, or every later value is read from the wrong
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        // Each nullable value becomes a flag plus a value: true gives 1 then 1,
                        // false gives 1 then 0, and null gives a single 0.
                        appIndex?.run {
                                writeInt(1)
                                writeInt(if (this) 1 else 0)
                        } ?: writeInt(0)

                        // Two children are written as 1, 2, then each child's full record in turn,
                        // so the reader knows how many nested records to consume. this@apply is
                        // the parcel, because this is the list here.
                        children?.run {
                                writeInt(1)
                                writeInt(this.size)
                                this.forEach {
                                        it.writeToParcel(this@apply, flags)
                                }
                        } ?: writeInt(0)

                        collectionNum?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)
                        contentsCount?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)

                        writeString(createdAt)
                        writeString(describe)

                        enable?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)


                        // isCollect is non-null, so it is written as a bare 1 or 0 with no
                        // presence flag.
                        writeInt(if (isCollect) 1 else 0)

                        gander?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)


                        writeString(icon)

                        id?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)

                        jumpMode?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)

                        // isHot is a non-null Int, so it is written without a flag.
                        writeInt(isHot)
                        writeString(name)
                        writeString(originalId)

                        parentId?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)

                        // The parent's full record follows its flag and is built by this same
                        // method, so the parent's own children and parent are included.
                        parent?.run {
                                writeInt(1)
                                this.writeToParcel(this@apply, flags)
                        } ?: writeInt(0)


                        sort?.run {
                                writeInt(1)
                                writeInt(this)
                        } ?: writeInt(0)
                        writeString(subTitle)
                        writeString(updatedAt)
                        writeString(updatedBy)
                        writeString(usage)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as a static CREATOR field on
         * Category, which is where Android looks for a Parcelable's creator.
         */
        companion object CREATOR : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                        // Kotlin evaluates arguments left to right, so the reads consume the
                        // parcel in the order writeToParcel wrote it. In each flag expression, the
                        // first readInt is the flag and the second is the value, read only when
                        // the flag is non-zero. The bare readInt() != 0 in the eighth position
                        // restores isCollect.
                        return Category(
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                if (parcel.readInt() == 0) null else ArrayList<Category>().apply {
                                        // Reads the stored size, then builds that many child
                                        // records from the data that follows.
                                        repeat(parcel.readInt()) {
                                                add(CREATOR.createFromParcel(parcel))
                                        }
                                },
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt() != 0,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }


                /**
                 * Returns an array of the requested size filled with null, for the framework to
                 * fill.
                 */
                override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                }


        }
}
