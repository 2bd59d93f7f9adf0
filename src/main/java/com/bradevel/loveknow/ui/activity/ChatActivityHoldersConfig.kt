/*
 * Builds the chat list's holder configuration so that received and sent text messages both use
 * MyMessageViewHolder, with receive_msg_view and send_msg_view as their separate layouts.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.messages.MsgListAdapter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.adapter.chat.MyMessageViewHolder

internal object ChatActivityHoldersConfig : () -> MsgListAdapter.HoldersConfig {
    override fun invoke(): MsgListAdapter.HoldersConfig =
        MsgListAdapter.HoldersConfig().apply {
            setReceiverTxtMsg(MyMessageViewHolder::class.java, R.layout.receive_msg_view)
            setSenderTxtMsg(MyMessageViewHolder::class.java, R.layout.send_msg_view)
        }
}
