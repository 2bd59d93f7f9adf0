/*
 * Shows the collection screen as three tabs over a ViewPager2 and opens on the tab index passed in
 * the pos extra.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.google.android.material.tabs.TabLayoutMediator
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityCollectBinding
import com.bradevel.loveknow.ui.adapter.CollectTabPagerAdapter
import com.bradevel.loveknow.utils.EventUtil

@Route(path = RoutePath.Collect)
class CollectActivity : BaseActivity() {

    /**
     * Assigned in getRootView and read by initView, so getRootView must run first.
     */
    lateinit var binding: ActivityCollectBinding

    override fun getRootView(): View {
        binding = ActivityCollectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getPageTitle(): String {
        return "收藏"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventUtil.sendEvent("collect_back")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turns off overscroll on ViewPager2's inner RecyclerView, which is reached by casting its
        // first child.
        binding.viewPager.adapter = CollectTabPagerAdapter(this)
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Passes autoRefresh false and smoothScroll true; each tab gets an inflated custom view
        // instead of plain text.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            false,
            true
        ) { tab, position ->
            val view = View.inflate(this, R.layout.view_collect_tab, null)
            // Positions 0 and 1 get their own titles; any other position, such as 2, takes the
            // else title.
            view.findViewById<TextView>(R.id.titleTv).text =
                when (position) {
                    0 -> "收藏文章"
                    1 -> "赞"
                    else -> "场景"
                }
            tab.customView = view
        }.attach()
        val pos = intent.getIntExtra("pos", 0)
        // Runs after attach so the tab strip follows the page; ViewPager2 clamps the index to the
        // adapter's range and jumps without animation.
        binding.viewPager.setCurrentItem(pos, false)
    }

    companion object {
        /**
         * Navigates by a literal path, which reaches this activity only if it matches
         * RoutePath.Collect; pos defaults to 0, the first tab.
         */
        fun toThis(pos: Int = 0) {
            ARouter.getInstance().build("/app/collect")
                .withInt("pos", pos)
                .navigation()
        }
    }

}
