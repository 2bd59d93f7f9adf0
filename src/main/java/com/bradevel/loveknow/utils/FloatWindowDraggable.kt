/*
 * Adds state to the spring-back drag of the floating keyboard window. Two flags tell whether the
 * menu or the action panel is open, and a saved position lets the window return to where it was.
 * Dragging is switched off while actionMode is set. Callers record the position before expanding
 * and recover it after collapsing. changeState clears both flags and docks the window.
 */
package com.bradevel.loveknow.utils

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import com.hjq.window.draggable.SpringBackDraggable

/**
 * Drags the floating keyboard window and, when let go, slides it to the nearer screen edge
 * (SpringBackDraggable). While the action panel is open (actionMode, full width) the window stays
 * put. The window's place is recorded before it opens the menu or the panel and restored when it
 * collapses back to the floating button.
 */
class FloatWindowDraggable(orientation: Int) : SpringBackDraggable(orientation) {

    /** The window's content view (float_window). */
    var view: View? = null

    /** The action panel is open. */
    var actionMode = false

    /** The menu is open. */
    var menuMode = false

    /**
     * Unused until recordWindowXY runs; recorded stays false until then, so recoverWindowXY does
     * nothing before a position exists.
     */
    private var recordedX = 0
    private var recordedY = 0
    private var recorded = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning false leaves the touch unconsumed, so the panel's own views handle it instead
        // of the window moving.
        if (actionMode) return false
        return super.onTouch(view, event)
    }

    /**
     * Called right after the window is shown: back to the collapsed floating button, docked at the
     * nearer screen edge once the window is laid out.
     */
    fun changeState() {
        actionMode = false
        menuMode = false
        val window = easyWindow ?: return
        // Posting delays the docking until after layout. The isShowing check skips it if the
        // window was closed in the meantime.
        window.post {
            if (window.isShowing) springBack()
        }
    }

    fun recordWindowXY() {
        if (easyWindow == null) return
        recordedX = windowX
        recordedY = windowY
        recorded = true
    }

    fun recoverWindowXY() {
        if (easyWindow == null || !recorded) return
        updateLocation(recordedX, recordedY)
    }

    /**
     * Slides the content in from the right over width pixels.
     */
    fun startHorizontalAnimation(width: Int) {
        val content = view ?: return
        ObjectAnimator.ofFloat(content, "translationX", width.toFloat(), 0f).setDuration(300).start()
    }
}
