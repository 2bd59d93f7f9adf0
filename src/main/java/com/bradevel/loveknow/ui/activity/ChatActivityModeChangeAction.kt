/*
 * Resets the chat when the mode switches: it clears the stored history and the visible list, then
 * after one second posts a received greeting whose content depends on currentMode.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ChatActivityModeChangeAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.clearChatHistory()
        activity.msgAdapter.clear()
        val myMessage = MyMessage(
            IMessage.MessageType.RECEIVE_TEXT,
            "可以输入或粘贴TA说的话吧"
        )
        // Mode 0 keeps the paste prompt and attaches a title plus example lines as a JSON string
        // array, picked by gender (1 versus any other); every other mode replaces the text with
        // the tutor greeting.
        if (activity.currentMode == 0) {
            myMessage.extraData = hashMapOf(
                "title" to "比如TA说：",
                "list" to if (UserManager.getGender() == 1) {
                    "[\"在干吗呀\",\"我好无聊\"]"
                } else {
                    "[\"宝贝，在干嘛\",\"今天工作好累呀\"]"
                }
            )
        } else {
            myMessage.msgText = "HI,我是你的专属恋爱导师，知知老师，可以说说你遇到的问题"
        }
        // The delay runs on the activity's life scope, so invoke returns at once.
        activity.life.launch {
            delay(1000)
            activity.msgAdapter.addToStart(
                myMessage, true
            )
        }
    }
}
