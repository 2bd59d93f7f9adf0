/*
 * Holds one article record whose JSON keys Gson maps through the SerializedName annotations,
 * supplies itemType to a multi-type list adapter, and passes the record between Android components
 * as a Parcelable. writeToParcel emits the fields in constructor order, and
 * Creator.createFromParcel reads them back in that exact order, so the two must always change
 * together. Each nullable Int, Boolean or nested object is preceded by an int flag: 0 means null
 * and nothing follows, 1 means the value follows. Nullable lists write the flag, then their size,
 * then each element, while strings and non-null fields are written with no flag.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * itemType defaults to 2 when the caller gives no value, and it is the only property the
 * MultiItemEntity contract asks for.
 */
data class ArticleBean(
    @Expose override var itemType: Int = 2,
    @SerializedName("author_id") val authorId: Int?,
    @SerializedName("category") val category: Category?,
    @SerializedName("categories") val categoryList: List<Category>?,
    @SerializedName("category_id") val categoryId: Int?,
    @SerializedName("collection_num") val collectionNum: Int=0,
    @SerializedName("content") val content: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("display") val display: Boolean?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("hotness") val hotness: Int?,
    @SerializedName("article_type") val articleType: Int=0,
    @SerializedName("is_collect") val isCollect: Boolean,
    @SerializedName("is_like") val isLike: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("image_count") val imageCount: Int?,
    @SerializedName("index_recommend") val indexRecommend: Int?,
    @SerializedName("last_updated_by_id") val lastUpdatedById: Int?,
    @SerializedName("like_num") var likeNum: Int=0,
    @SerializedName("remark") val remark: String?,
    @SerializedName("share_times") val shareTimes: Int?, // 分享次数
    @SerializedName("sort") val sort: Int?,
    @SerializedName("image_list") val banner:  List<ArticleBannerBean>?,
    @SerializedName("suggestion") val suggestion: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("verify") val verify: Int?,
    @SerializedName("emotion_tutor") var teacherBean: TeacherBean? = null,
    @SerializedName("view_rand_num") val viewsCount: Int=0,
    @SerializedName("vip") val vip: Int=0
) : MultiItemEntity, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleBean> = Creator()

        /**
         * Delegates to CREATOR so Kotlin callers can rebuild an instance straight from a parcel.
         */
        fun createFromParcel(parcel: Parcel): ArticleBean = CREATOR.createFromParcel(parcel)
    }

    class Creator : Parcelable.Creator<ArticleBean> {
        /**
         * The arguments are positional and follow the constructor order. Each flagged read
         * consumes exactly what writeToParcel wrote: a null authorId writes a single 0, so only
         * that int is read, while an authorId of 7 writes 1 then 7 and both are read.
         */
        override fun createFromParcel(parcel: Parcel): ArticleBean = ArticleBean(
            parcel.readInt(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else Category.CREATOR.createFromParcel(parcel)},
            parcel.readInt().run { if (this==0) null else parcel.readInt().let { size -> ArrayList<Category>(size).apply { for(i in 0 until size)this.add(Category.CREATOR.createFromParcel(parcel)) } } },
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()!=0},
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt(),
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readInt(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else parcel.readInt().let { size -> ArrayList<ArticleBannerBean>(size).apply { for(i in 0 until size)this.add(parcelableCreator<ArticleBannerBean>().createFromParcel(parcel)) } } },
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readString(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readString(),
            parcel.readInt().run {  if (this==0) null else parcel.readInt()},
            parcel.readInt().run {  if (this==0) null else TeacherBean.CREATOR.createFromParcel(parcel)},
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * Required by the Parcelable.Creator contract, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ArticleBean?> = arrayOfNulls(size)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // itemType is written first and unconditionally, matching the first readInt in Creator.
        out.writeInt(itemType)
        // For a null value only the 0 flag is written. Otherwise 1 is followed by the value, and
        // the reader depends on this exact pairing.
        authorId.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        category.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } }
        categoryList.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            // The size goes before the elements, because the reader needs it to know how many
            // Category records to consume.
            out.writeInt(this.size)
            this.forEach { it.writeToParcel(out, flags) }

        } }
        categoryId.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        out.writeInt(collectionNum)
        // writeString accepts null, so content, cover and createdAt are written without a presence
        // flag.
        out.writeString(content)
        out.writeString(cover)
        out.writeString(createdAt)
        display.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            // The nullable Boolean becomes a flag plus 0 or 1, for example true is written as 1,
            // 1.
            out.writeInt(if (this) 1 else 0)
        } }
        gender.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        hotness.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        out.writeInt(articleType)
        // The non-null booleans take one int each, with no flag.
        out.writeInt(if (isCollect) 1 else 0)
        out.writeInt(if (isLike) 1 else 0)
        out.writeInt(id)
        imageCount.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        indexRecommend.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        lastUpdatedById.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        // likeNum is mutable, so the value it holds at the moment of writing is the one that gets
        // parceled.
        out.writeInt(likeNum)
        out.writeString(remark)
        shareTimes.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        sort.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        banner.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.size)
            // Each banner element writes itself inline, after the flag and the size.
            this.forEach { it.writeToParcel(out, flags) }

        } }
        suggestion.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        out.writeString(title)
        type.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        out.writeString(updatedAt)
        verify.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this)
        } }
        teacherBean.run { if (this==null) out.writeInt(0) else {
            out.writeInt(1)
            // flags are passed on to the nested TeacherBean so that it writes its own layout.
            this.writeToParcel(out, flags)
        } }
        // viewsCount and vip close the layout, and any new field must be added at the same
        // position in both this method and Creator.
        out.writeInt(viewsCount)
        out.writeInt(vip)
    }
}
