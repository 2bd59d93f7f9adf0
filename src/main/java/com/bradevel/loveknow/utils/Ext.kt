/*
 * Click listener that drops repeat clicks on one view within ViewClickDelay.SPACE_TIME ms of the
 * last accepted click.
 */
package com.bradevel.loveknow.utils

import android.view.View

fun View.clickDelay(clickAction: () -> Unit) {
    setOnClickListener {
        when {
            // A view with a different hash always fires and takes over the shared record.
            hashCode() != ViewClickDelay.hash -> {
                ViewClickDelay.hash = hashCode()
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
            System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME -> {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}
