/*
 * Suspending entry point that starts the guide flow on the chat activity.
 */
package com.bradevel.loveknow.ui.activity

internal suspend fun ChatActivity.runGuideStep() {
    startGuide()
}
