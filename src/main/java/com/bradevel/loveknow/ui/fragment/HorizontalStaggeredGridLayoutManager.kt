/*
 * Staggered grid with two rows that scrolls sideways, and always reports that it can scroll
 * horizontally.
 */
package com.bradevel.loveknow.ui.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HorizontalStaggeredGridLayoutManager : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL) {

    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
