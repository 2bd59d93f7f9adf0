package com.bradevel.loveknow.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *Index：AI 回复数据类
 */
@Parcelize
data class ScenesChatBean(
        @SerializedName("aside")
        val aside: String?,
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("content")
        val content: List<ChatBean>?,
        @SerializedName("copy_times")
        val copyTimes: Int?,
        @SerializedName("useTimes")
        val useTimes: Int = 0,
        @SerializedName("cover_image")
        val coverImage: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("gander")
        val gander: Int?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("is_like")
        var isLike: Boolean =false,
        @SerializedName("is_show")
        val isShow: Int?,
        @SerializedName("is_step")
        val isStep: Boolean?,
        @SerializedName("like_num")
        var likeNum: Int ,
        @SerializedName("remark")
        val remark: String?,
        @SerializedName("sort")
        val sort: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("unlike_times")
        val unlikeTimes: Int?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("vip")
        val vip: Int?
) : Parcelable
