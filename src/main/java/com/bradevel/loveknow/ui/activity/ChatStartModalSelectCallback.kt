/*
 * Handles the user picking a chat modal. It records the modal on the activity, echoes its label as
 * a sent message, and saves it to user info; on success, ChatStartModalUpdateCallback continues.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage

import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.MyMessage

internal class ChatStartModalSelectCallback(
    private val activity: ChatActivity
) : (ChatModalBean) -> Unit {
    override fun invoke(modal: ChatModalBean) {
        activity.currentModal = modal
        activity.viewModel.insertModal(modal)
        // The label must be non-null, else !! throws before the user info update starts.
        activity.msgAdapter.addToStart(
            MyMessage(
                IMessage.MessageType.SEND_TEXT, modal.label!!
            ), true
        )
        activity.userViewModel.updateUserInfo(
            chatModel = modal.id, onSuccess = ChatStartModalUpdateCallback(modal, activity)
        )
    }
}
