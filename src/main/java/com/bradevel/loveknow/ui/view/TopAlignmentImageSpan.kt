/*
 * Overrides only drawing; the span's width still comes from ImageSpan.
 */
package com.bradevel.loveknow.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan drawn at the top of the text line instead of on the baseline.
 */
class TopAlignmentImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // y is the baseline and ascent is negative: a baseline of 40 with an ascent of -30 puts
        // the image's top at 10.
        val fontTop = y + paint.fontMetricsInt.ascent
        // Saved and restored so the translation does not shift the text drawn after the span.
        canvas.save()
        canvas.translate(x, fontTop.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
