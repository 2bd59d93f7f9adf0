/*
 * A TextView ticker. setTextList replaces the texts and shows the first. startAutoScroll posts a
 * self-repeating step on the main looper that advances currentPos every scrollDuration.
 * stopAutoScroll, or detaching from the window, cancels it. A click reports the index of the text
 * on show.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.bradevel.loveknow.R

/**
 * A one-line ticker that shows each text of its list in turn, sliding the next one in from below.
 * currentPos is the index of the text on show.
 */
class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val textList = ArrayList<String?>()
    private val handler = Handler(Looper.getMainLooper())
    private var animDuration = 300L
    private var scrollDuration = 3000L
    /**
     * Guards against posting the step twice, which would advance the ticker twice per period.
     */
    private var scrolling = false

    var currentPos = 0
        private set

    /**
     * Reposts itself every time, even with one text or none, so a list set later starts ticking
     * without another startAutoScroll call.
     */
    private val next = object : Runnable {
        override fun run() {
            if (textList.size > 1) {
                // Wraps back to the start: with three texts, position 2 moves to 0.
                currentPos = (currentPos + 1) % textList.size
                text = textList[currentPos] ?: ""
                // The text starts one full view height below and animates up to 0 over
                // animDuration, so the new text slides in from below.
                translationY = height.toFloat()
                animate().translationY(0f).setDuration(animDuration).start()
            }
            handler.postDelayed(this, scrollDuration)
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.autoScrollHeight)
        animDuration = array.getInt(R.styleable.autoScrollHeight_animDuration, 300).toLong()
        scrollDuration = array.getInt(R.styleable.autoScrollHeight_scrollDuration, 3000).toLong()
        if (array.hasValue(R.styleable.autoScrollHeight_textColor)) {
            setTextColor(array.getColor(R.styleable.autoScrollHeight_textColor, Color.BLACK))
        }
        if (array.hasValue(R.styleable.autoScrollHeight_textSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                array.getDimension(R.styleable.autoScrollHeight_textSize, textSize))
        }
        // -1 marks the attribute as absent, which keeps the padding the view already has.
        val padding = array.getDimensionPixelSize(R.styleable.autoScrollHeight_padding, -1)
        if (padding >= 0) setPadding(padding, padding, padding, padding)
        maxLines = array.getInt(R.styleable.autoScrollHeight_maxLines, 1)
        array.recycle()
    }

    fun setTextList(list: List<String?>) {
        textList.clear()
        textList.addAll(list)
        // Reset so that the next step shows the second text, and a click before that step reports
        // 0.
        currentPos = 0
        text = textList.firstOrNull() ?: ""
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        // No call is made while the list is empty, since currentPos would point at nothing.
        setOnClickListener { if (textList.isNotEmpty()) listener(currentPos) }
    }

    fun startAutoScroll() {
        if (scrolling) return
        scrolling = true
        handler.postDelayed(next, scrollDuration)
    }

    fun stopAutoScroll() {
        scrolling = false
        handler.removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        // Drops the pending step so the handler holds no reference to a detached view; after
        // reattaching, startAutoScroll must be called again.
        stopAutoScroll()
        super.onDetachedFromWindow()
    }
}
