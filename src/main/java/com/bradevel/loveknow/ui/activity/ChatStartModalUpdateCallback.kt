/*
 * Runs after the chosen modal is saved to user info. It mirrors the id locally, posts a system tip
 * naming the modal, then requests guide completion, which ChatStartModalGuideFinishCallback
 * handles.
 */
package com.bradevel.loveknow.ui.activity

import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.UserManager

internal class ChatStartModalUpdateCallback(
    private val modal: ChatModalBean, private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        UserManager.currentUser?.accountBean?.chatModel = modal.id
        // The tip content wraps the label in HTML font markup.
        activity.msgAdapter.addToStart(
            MyMessage(
                content = "当前将使用<font color=\"#222222\">「${modal.label}」</font>方式帮你回复",
                customType = CustomType.SystemTip
            ), true
        )
        activity.viewModel.guideFinish(ChatStartModalGuideFinishCallback(activity))
    }
}
