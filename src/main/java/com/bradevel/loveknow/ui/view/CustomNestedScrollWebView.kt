/*
 * Overrides only measurement and leaves all web behaviour to WebView.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView placed inside a nested scroll view: it takes the height of its whole content, so the
 * outer view does the scrolling.
 */
class CustomNestedScrollWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can carry, since its top two bits
        // hold the mode. AT_MOST lets the height follow the content, and the parent's height spec
        // is ignored.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        )
    }
}
