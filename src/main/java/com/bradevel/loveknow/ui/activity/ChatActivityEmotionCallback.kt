/*
 * Handles the user's pick of an emotional state in the guided chat. It echoes the state's text as
 * a sent message, saves the state's id through the user view model, and then opens the modal step.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.model.entity.UserStateBean
import com.bradevel.loveknow.utils.UserManager

internal class ChatActivityEmotionCallback(private val activity: ChatActivity) : (UserStateBean) -> Unit {
    override fun invoke(userState: UserStateBean) {
        activity.msgAdapter.addToStart(
            MyMessage(IMessage.MessageType.SEND_TEXT, userState.state),
            true
        )
        activity.userViewModel.updateUserInfo(emotionalState = userState.id) {
            // The cached account is updated only inside the lambda passed to updateUserInfo, not
            // right away.
            UserManager.currentUser?.let { user ->
                user.accountBean?.emotionalState = userState.id
            }
        }
        activity.startModal()
    }
}
