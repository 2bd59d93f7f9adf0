/*
 * Opens the system input method picker shortly after resuming and closes itself once the picker is
 * dismissed. onResume starts a coroutine that waits 200 ms, shows the picker and sets mState to 1.
 * When the window regains focus after that, the picker is no longer covering it, so the activity
 * finishes and removes its task. Any touch that reaches the activity also ends it.
 */
package com.bradevel.loveknow.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyboardPickerActivity : Activity() {
    /**
     * Holds 0 until the picker has been requested, then 1. It is written on an IO thread and read
     * on the main thread.
     */
    private var mState = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        finishAndRemoveTask()
        return super.onTouchEvent(event)
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new MainScope coroutine, so every return to this activity
        // requests the picker again.
        MainScope().launch(Dispatchers.IO) {
            delay(200)
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showInputMethodPicker()
            mState = 1
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mState == 1 && hasFocus) {
            finishAndRemoveTask()
        }
    }
}
