/*
 * Binds each option string to a row of item_chat_extra_list, showing it unchanged in tv_title.
 */
package com.bradevel.loveknow.ui.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R

/**
 * 描述：聊天消息下方可点选的选项列表
 */
class ExtraListAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_extra_list, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
