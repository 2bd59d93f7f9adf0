/*
 * Applies a chosen chat modal: it records the modal's id on the cached account, calls
 * totalModalLayout on the activity, and posts a tip naming the modal's label.
 */
package com.bradevel.loveknow.ui.activity

import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.UserManager

internal class ChatActivitySelectModal(
    private val chatModalBean: ChatModalBean,
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        UserManager.currentUser?.let {
            it.accountBean?.chatModel = chatModalBean.id
        }
        activity.totalModalLayout()
        // The tip is built with a null message type and CustomType.SystemTip, and its text wraps
        // the label in an HTML font tag.
        activity.msgAdapter.addToStart(
            MyMessage(
                null,
                "当前将使用<font color=\"#222222\">「${chatModalBean.label}」</font>方式帮你回复",
                null,
                CustomType.SystemTip
            ), true
        )
    }
}
