/*
 * An Activity whose only behaviour lives in onWindowFocusChanged; losing focus does nothing.
 */
package com.bradevel.loveknow.ui.activity

import android.app.Activity

/**
 * A translucent, empty activity that only gives the app window focus for a moment, the condition
 * for reading the clipboard from the float window; it closes as soon as it has that focus.
 * ActivityLifecycleUtil leaves it out of its foreground bookkeeping.
 */
class FloatPasteActivity : Activity() {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            finish()
            // Zero for both animations, so the activity closes with no visible transition; it is
            // called right after finish for that reason.
            overridePendingTransition(0, 0)
        }
    }
}
