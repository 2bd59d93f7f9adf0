/*
 * Replaces only VideoView's measuring.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that fills the size its layout gives it instead of keeping the video's ratio.
 */
class ScaleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize takes the size the parent offers for exact and at-most specs, and 0 for
        // unspecified ones; the video's own dimensions are never consulted.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
