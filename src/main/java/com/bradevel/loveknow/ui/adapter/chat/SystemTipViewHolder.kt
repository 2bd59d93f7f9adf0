/*
 * Shows a system tip row by parsing the message text as HTML into tv_title, so markup becomes
 * styled text instead of literal tags. The look comes entirely from the layout, since applyStyle
 * does nothing and isSender is never read.
 */
package com.bradevel.loveknow.ui.adapter.chat

import android.text.Html
import android.view.View
import android.widget.TextView

import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter

import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.MyMessage

class SystemTipViewHolder(val itemView: View, var isSender: Boolean) : BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {


    override fun onBind(data: MyMessage) {
        itemView.findViewById<TextView>(R.id.tv_title).text = Html.fromHtml(data.text)
    }

    override fun applyStyle(style: MessageListStyle?) {

    }

}
