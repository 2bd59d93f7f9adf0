/*
 * Wraps one message as a suspend block for a coroutine launch; invoking it ignores the scope and
 * hands the message to the activity's addDelayedMessage.
 */
package com.bradevel.loveknow.ui.activity

import com.bradevel.loveknow.model.entity.MyMessage
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that adds the follow-up message after the chat profile is complete.
 */
internal class ChatStartModalSuccessLaunch(
    private val activity: ChatActivity,
    private val message: MyMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.addDelayedMessage(message)
    }
}
