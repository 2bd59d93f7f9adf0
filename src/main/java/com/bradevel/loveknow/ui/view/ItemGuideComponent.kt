/*
 * A guide overlay piece for the guideview library: the guide_item layout is placed below the
 * target view, aligned to its end, with no offset.
 */
package com.bradevel.loveknow.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.bradevel.loveknow.R

/**
 * The guide shown over a list item the first time, built like HomeGuideComponent without a close
 * callback: touching the overlay closes it.
 */
class ItemGuideComponent : Component {
    // anchor below the target view
    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_END
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 0
    override fun getView(inflater: LayoutInflater?): View {
        // Inflated without a parent, so its size is set explicitly: full width, and the height of
        // its content.
        val view = inflater!!.inflate(R.layout.guide_item, null)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }
}
