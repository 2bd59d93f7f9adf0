package com.bradevel.loveknow.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *Index：AI 对话集合
 */
@Parcelize
data class ScenesChatListBean(
        @SerializedName("data")
        val data: List<ScenesChatBean>,
        @SerializedName("is_collect")
        var isCollect: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("sub_title")
        val subTitle: String,
        @SerializedName("view_count")
        val total: Int = 0
) : Parcelable
