/*
 * Wraps the teacher under the "info" key and the ArticleBean entries under "list"; it is not
 * Parcelable.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TeacherDetailBean(
    @SerializedName("info")
    var teacherBean: TeacherBean?,

    @SerializedName("list")
    var articleListBean: ArrayList<ArticleBean>? = null
)
