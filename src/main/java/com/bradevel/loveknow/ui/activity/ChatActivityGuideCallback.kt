/*
 * Handles the confirmation at the end of the guide. A yes echoes an agreeing reply and moves on to
 * the modal step; a no echoes a request to choose again and restarts from gender selection.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage
import com.bradevel.loveknow.model.entity.MyMessage

internal class ChatActivityGuideCallback(private val activity: ChatActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.msgAdapter.addToStart(
                MyMessage(IMessage.MessageType.SEND_TEXT, "\uD83D\uDC4F 是的，没错"),
                true
            )
            activity.startModal()
        } else {
            activity.msgAdapter.addToStart(
                MyMessage(IMessage.MessageType.SEND_TEXT, "不对哦，我要重新选择"),
                true
            )
            activity.startChooseGender()
        }
    }
}
