/*
 * Supplies a ViewPager2 with three fixed pages, in the order home, hot scenes and mine. The
 * fragment instances are obtained once when the adapter is built, and the same objects are handed
 * back for each position.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.ui.fragment.HotScenesFragment
import com.bradevel.loveknow.ui.fragment.MineFragment

class MainPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * The array index is the page position, so reordering the array reorders the pages.
     */
    private val fragmentList: Array<BaseFragment<out ViewBinding>> =
        arrayOf(HomeFragment.getInstance(), HotScenesFragment.getInstance(), MineFragment.getInstance())

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    /**
     * Item ids equal positions, and because the array never changes, each id stays tied to one
     * page.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
