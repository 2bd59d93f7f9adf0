/*
 * Shrinks and fades each ViewPager2 page by its distance from centre, so a page at position ±1 has
 * scale 0.9 and alpha 0.5.
 */
package com.bradevel.loveknow.ui.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class SignalCardViewpagerTransformer(val viewPager2: ViewPager2) : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val scale = 1 - .1f * abs(position)
        val alpha = 1 - .5f * abs(position)

        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
    }
}
