/*
 * Holds at most one state layout. Each show call removes the previous layout, inflates the new one
 * and makes the view visible, while showContent empties and hides it.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.bradevel.loveknow.R

/**
 * Covers its place with a loading, empty or retry layout; showContent hides it so the content
 * beside it shows.
 */
class MyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnRetryClickListener {
        fun onRetryClick()
    }

    @LayoutRes
    private var emptyResource = R.layout.layout_empty
    private var onRetryClickListener: OnRetryClickListener? = null

    fun setEmptyResource(@LayoutRes resource: Int) {
        emptyResource = resource
    }

    fun setOnRetryClickListener(listener: OnRetryClickListener) {
        onRetryClickListener = listener
    }

    fun showLoading() = show(R.layout.layout_loading)

    fun showEmpty() = show(emptyResource)

    fun showRetry() {
        // The whole error layout is the retry target; with no listener set, a tap does nothing.
        show(R.layout.layout_error).setOnClickListener { onRetryClickListener?.onRetryClick() }
    }

    fun showContent() {
        removeAllViews()
        visibility = View.GONE
    }

    private fun show(@LayoutRes resource: Int): View {
        removeAllViews()
        visibility = View.VISIBLE
        // Inflated with this as parent to get matching layout params, then added by hand.
        return LayoutInflater.from(context).inflate(resource, this, false).also { addView(it) }
    }
}
