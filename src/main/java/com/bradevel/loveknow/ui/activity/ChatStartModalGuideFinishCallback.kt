/*
 * Handles the guide-finish result. It refreshes the user's remaining search count, shows a success
 * dialog wired to ChatStartModalSuccessCallback, and clears the first-chat flag.
 */
package com.bradevel.loveknow.ui.activity

import com.bradevel.loveknow.model.entity.ChatGuideFinishBean
import com.bradevel.loveknow.ui.dialog.ChatInfoSuccessDialog
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.UserManager

internal class ChatStartModalGuideFinishCallback(
    private val activity: ChatActivity
) : (ChatGuideFinishBean?) -> Unit {

    override fun invoke(bean: ChatGuideFinishBean?) {
        // A null bean skips every step, so the first-chat flag stays set.
        bean?.let {
            it.restrictTimes?.let { count ->
                UserManager.currentUser?.accountBean?.searchCount = count.toInt()
                // Runs even when there is no current user and the assignment above was skipped.
                activity.updateUserCount()
            }
            ChatInfoSuccessDialog(
                activity,
                it.sendGiftTimes,
                ChatStartModalSuccessCallback(
                    this@ChatStartModalGuideFinishCallback.activity
                )
            ).build().show()
            MMKVUtil.setFirstChat(false)
        }
    }
}
