/*
 * Only wraps the inflated item view for the message list: both the style hook and the bind step
 * leave it untouched, so the row shows whatever its layout holds.
 */
package com.bradevel.loveknow.ui.adapter.chat

import android.view.View

import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter

import com.bradevel.loveknow.model.entity.MyMessage

class GuideMessageViewHolder(val itemView: View, var isSender: Boolean) : BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {


    override fun applyStyle(style: MessageListStyle?) {

    }

    override fun onBind(data: MyMessage?) {
    }

}
