/*
 * Provides three collect pages, each a CollectListFragment created from its page index 0, 1 or 2;
 * the adapter keeps no state.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bradevel.loveknow.ui.fragment.CollectListFragment

/**
 * 描述：收藏-页
 */
class CollectTabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment = CollectListFragment.newInstance(position)

    override fun getItemCount(): Int = 3
}
