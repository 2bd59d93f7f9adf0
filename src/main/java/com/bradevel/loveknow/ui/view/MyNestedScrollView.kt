/*
 * Forwards every scroll position change to the single listener set last, after NestedScrollView
 * has handled it. A new listener replaces the old one, and when none is set nothing is called.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports every scroll change to one listener.
 */
class MyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    interface OnScrollChangeListener {
        fun onScrollChange(view: View, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    private var scrollViewListener: OnScrollChangeListener? = null

    fun setScrollViewListener(listener: OnScrollChangeListener) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
