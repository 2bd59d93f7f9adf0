/*
 * Posts the prompts that follow a successful setup: a fixed confirmation message, then a prompt
 * whose content depends on the activity's mode. The prompt is handed to
 * ChatStartModalSuccessLaunch in the activity's coroutine scope, and the mode button is
 * re-enabled.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage

import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.UserManager

import kotlinx.coroutines.launch

internal class ChatStartModalSuccessCallback(
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        activity.msgAdapter.addToStart(
            MyMessage(
                IMessage.MessageType.RECEIVE_TEXT, "非常棒，我们会根据你以上信息，给您合适的回复，也可以在基础资料中修改以上信息"
            ), true
        )
        val message =
            MyMessage(IMessage.MessageType.RECEIVE_TEXT, "现在请输入或者粘贴TA说的话吧")
        // Mode 0 attaches example lines as a JSON array string chosen by gender; any other mode
        // replaces the prompt text instead.
        if (activity.currentMode == 0) {
            message.extraData = hashMapOf(
                "title" to "比如TA说：",
                "list" to if (UserManager.gender == 1) "[\"在干吗呀\",\"我好无聊\"]" else "[\"宝贝，在干嘛\",\"今天工作好累呀\"]"
            )
        } else {
            message.msgText = "现在可以说说你遇到的问题"
        }
        activity.life.launch(block = ChatStartModalSuccessLaunch(this@ChatStartModalSuccessCallback.activity, message))
        // Re-enabled once launch returns, which need not be after the launched block has finished.
        activity.binding.modeBtn.isEnabled = true
    }
}
