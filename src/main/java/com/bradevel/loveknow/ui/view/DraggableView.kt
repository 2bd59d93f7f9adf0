/*
 * Handles touch only. onInterceptTouchEvent takes the gesture from children once it moves past the
 * touch slop. onTouchEvent then moves the view by translation, kept inside its parent. An up
 * without any drag becomes a click.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A floating entry the user can drag within its parent; a touch that does not move is a click.
 */
class DraggableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.rawX
            downY = ev.rawY
            dragging = false
        }
        // Children keep their taps; only a move beyond touchSlop is taken, and the rest of that
        // gesture goes to onTouchEvent.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && moved(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (dragging || moved(event)) {
                dragging = true
                val parent = parent as? View ?: return true
                // Bounded so the view stays inside its parent: with left 100, right 200 and a
                // parent 1080 wide, translationX stays between -100 and 880.
                translationX = (translationX + event.rawX - downX)
                    .coerceIn(-left.toFloat(), (parent.width - right).toFloat())
                translationY = (translationY + event.rawY - downY)
                    .coerceIn(-top.toFloat(), (parent.height - bottom).toFloat())
                // Reset on every move, so each step adds only the distance since the previous
                // event.
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    private fun moved(event: MotionEvent) =
        abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop
}
