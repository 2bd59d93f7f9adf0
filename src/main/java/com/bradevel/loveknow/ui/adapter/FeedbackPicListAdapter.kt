/*
 * Shows feedback images and an entry whose item type is 1, with the number of visible rows capped
 * at four.
 */
package com.bradevel.loveknow.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.FeedbackPicBean

/**
 * 描述：反馈图片列表
 */
class FeedbackPicListAdapter(data: MutableList<FeedbackPicBean>) :
    BaseMultiItemQuickAdapter<FeedbackPicBean, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_feedback_pic_1)
        addItemType(2, R.layout.item_feedback_pic_2)
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackPicBean) {
        if (helper.itemViewType == 1) {
            // Shows data.size - 1 over a fixed 4, so three entries give (2/4).
            helper.setText(R.id.countTv, "(${data.size - 1}/${4})")
        } else {
            val image = helper.getView<QMUIRadiusImageView>(R.id.image)
            // Other rows load item.path into the rounded image with Glide.
            Glide.with(image).load(item.path).into(image)
        }
    }

    /**
     * Below four entries the library count is used; from four on only the first four rows are
     * shown.
     */
    override fun getItemCount(): Int {
        return if (data.size < 4) {
            super.getItemCount()
        } else {
            4
        }
    }
}
