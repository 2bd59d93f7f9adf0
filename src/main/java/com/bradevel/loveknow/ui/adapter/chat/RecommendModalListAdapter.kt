/*
 * Lists ChatModalBean items with a single row layout and labels each row by joining emoticons and
 * label with nothing between them, so the label text follows the emoticon directly.
 */
package com.bradevel.loveknow.ui.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ChatModalBean

class RecommendModalListAdapter(data: MutableList<ChatModalBean>) :
    BaseQuickAdapter<ChatModalBean, BaseViewHolder>(
        R.layout.item_chat_recommend_modal,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: ChatModalBean) {
        holder.setText(R.id.tv_title, item.emoticons + item.label)
    }
}
