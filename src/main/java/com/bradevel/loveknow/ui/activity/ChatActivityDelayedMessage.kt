/*
 * Waits one second, then inserts the message at the start of the chat adapter; it must be called
 * from a coroutine.
 */
package com.bradevel.loveknow.ui.activity

import com.bradevel.loveknow.model.entity.MyMessage
import kotlinx.coroutines.delay

internal suspend fun ChatActivity.addDelayedMessage(myMessage: MyMessage) {
    delay(1_000)
    msgAdapter.addToStart(
        myMessage, true
    )
}
