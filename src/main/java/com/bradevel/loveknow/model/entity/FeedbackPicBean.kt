/*
 * Pairs a path string with the itemType a multi-item adapter switches on.
 */
package com.bradevel.loveknow.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FeedbackPicBean(override val itemType: Int, val path: String = "") : MultiItemEntity
