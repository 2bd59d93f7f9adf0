/*
 * Handles the gender choice in the guided chat: it echoes the choice as a sent message, stores it
 * on the cached account, updates the user info, loads the modal lists and then opens emotion
 * selection.
 */
package com.bradevel.loveknow.ui.activity

import cn.jiguang.imui.commons.models.IMessage
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.UserManager

internal class ChatActivityGenderCallback(private val activity: ChatActivity) : (Int) -> Unit {
    override fun invoke(gender: Int) {
        // A gender of 1 shows 男, and any other value shows 女.
        activity.msgAdapter.addToStart(
            MyMessage(IMessage.MessageType.SEND_TEXT, if (gender == 1) "男" else "女"),
            true
        )
        // Setting the field now and again in the update lambda lets later reads see the new gender
        // before that lambda runs.
        UserManager.currentUser?.let { user ->
            user.accountBean?.gander = gender
        }
        activity.userViewModel.updateUserInfo(gender = gender) {
            UserManager.currentUser?.let { user ->
                user.accountBean?.gander = gender
            }
        }
        // Both lists, 1 and 2, are requested before the emotion step begins.
        activity.viewModel.getModalList(1);
        activity.viewModel.getModalList(2);
        activity.startChooseEmotion()
    }
}
