/*
 * A single-method listener: implementers get the resumed activity and decide what to do on return.
 */
package com.bradevel.loveknow.utils

import android.app.Activity

/**
 * Called by ActivityLifecycleUtil when the app comes back to the foreground, with the activity
 * that is resumed.
 */
interface FrontDeskHandler {
    fun onFrontDesk(activity: Activity)
}
