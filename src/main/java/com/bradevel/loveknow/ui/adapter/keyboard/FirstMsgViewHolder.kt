/*
 * Binds a chat-list row that holds two buttons, and on each bind sets each button to copy its own
 * label to the clipboard when tapped; the bound message is not read.
 */
package com.bradevel.loveknow.ui.adapter.keyboard

import android.view.View
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.qmuiteam.qmui.layout.QMUIButton
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.ClipboardUtil

class FirstMsgViewHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {
    val itemView: View = itemView
    var isSender: Boolean = isSender
    override fun applyStyle(style: MessageListStyle?) {}
    override fun onBind(data: MyMessage?) {
        val btnMsg1 = itemView.findViewById<QMUIButton>(R.id.btn_msg1)
        val btnMsg2 = itemView.findViewById<QMUIButton>(R.id.btn_msg2)
        // The text is read at tap time, so the copied value matches whatever label the button
        // shows at that moment.
        btnMsg2.setOnClickListener {
            ClipboardUtil.copyToClipboard(mContext, btnMsg2.text.toString(), false)
        }
        btnMsg1.setOnClickListener {
            ClipboardUtil.copyToClipboard(mContext, btnMsg1.text.toString(), false)
        }
    }

}
