/*
 * Parcelable Gson model for an article banner: an image string, and a vip integer defaulting to 0.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleBannerBean(
	@SerializedName("img")
	val img: String = "",
	@SerializedName("vip")
	val vip: Int=0
): Parcelable
