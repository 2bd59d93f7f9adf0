/*
 * Describes a guide-overlay component for the guideview library, placed below its target, aligned
 * to the end and raised 10dp. getView inflates the guide layout at full width, and a tap on its
 * icon calls onCloseListener. The component does not close itself; closing is left to whatever the
 * callback does.
 */
package com.bradevel.loveknow.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R

class HomeGuideComponent(val onCloseListener: () -> Unit) : Component {
    // anchor below the target view
    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_END
    override fun getXOffset(): Int = 0
    /**
     * The negative offset moves the view 10dp up, toward the target.
     */
    override fun getYOffset(): Int = QMUIDisplayHelper.dpToPx(-10)
    override fun getView(inflater: LayoutInflater?): View {
        // inflater is force-unwrapped, so a null inflater throws NullPointerException.
        val view = inflater!!.inflate(R.layout.guide_home, null)
        view.findViewById<ImageView>(R.id.icon).setOnClickListener {
            onCloseListener()
        }
        // Full-width, wrap-content params are set here because the view was inflated without a
        // parent.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
            ,ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        return view
    }
}
