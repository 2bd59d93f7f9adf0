/*
 * Hosts four search result pages under a tab strip and keeps one child fragment visible at a time
 * through hide/show transactions. initView builds the tabs, wires a selection listener and
 * collects the pages, reusing any found under their "pageN" tags after recreation. It then calls
 * select for the starting tab. select logs an event for the position, hides the current page,
 * shows or adds the target, and records currentPos. The tab at position 2 is gated on
 * UserManager.isVip(): the start index and user selections both fall back instead of opening it,
 * while event bus messages can switch tabs or update the keyword of pages not yet added.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.databinding.FragmentNewSearchResultBinding
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.model.event.SearchTabPosEvent
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSearchResultFragment : BaseFragment<FragmentNewSearchResultBinding>() {
    /**
     * Indexed by tab position 0 to 3 and filled in initView in the same order as titles, so tab i
     * of the strip maps to fragments[i].
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val titles = arrayListOf("对话回复", "话题场景", "黑话解读", "文章教程")
    /**
     * Position of the visible page, or -1 until the first select call; select relies on -1 to also
     * hide pages restored by the fragment manager.
     */
    private var currentPos = -1

    override fun viewInflater(inflater: LayoutInflater): FragmentNewSearchResultBinding {
        return FragmentNewSearchResultBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchTabChange(event: SearchTabPosEvent) {
        // Selecting goes through the tab listener, so the VIP gate still applies; an out-of-range
        // pos gives null and nothing happens.
        binding.tabCase.getTabAt(event.pos)?.select()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchEvent(event: SearchEvent) {
        // Pages not opened yet miss the event; they read the new keyword when they open.
        fragments.filter { !it.isAdded }.forEach { it.requireArguments().putString("keyword", event.keyword) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val keyword = arguments?.getString("keyword")!!
        val aiShow = arguments?.getBoolean("aiShow") ?: false
        var index = arguments?.getInt("position") ?: 0
        // Non-VIP users cannot open the VIP-only tab directly
        if (index == 2 && !UserManager.isVip()) {
            index = 0
        }
        titles.forEachIndexed { i, title ->
            val tabView = View.inflate(context, R.layout.tab_search_type, null)
            tabView.findViewById<TextView>(R.id.titleTv).text = title
            val pageTab = binding.tabCase.newTab().setCustomView(tabView)
            // Tabs are added selected before the listener exists, so this initial selection fires
            // no callback; the explicit select(index) at the end of initView does that work.
            binding.tabCase.addTab(pageTab, i == index)
        }
        binding.tabCase.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 2 && !UserManager.isVip()) {
                    VipBuyDialogActivity.show(3, 4)
                    // Reselecting the previous tab fires onTabSelected again, which calls select
                    // with currentPos and keeps that page shown.
                    binding.tabCase.getTabAt(currentPos)?.select()
                } else {
                    select(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Reusing tagged fragments stops pages restored after recreation from being added a second
        // time to the container.
        fragments.add(childFragmentManager.findFragmentByTag("page0") ?: ChatSearchResultFragment.newInstance(keyword, aiShow))
        fragments.add(childFragmentManager.findFragmentByTag("page1") ?: ScenesSearchResultFragment.newInstance(keyword))
        fragments.add(childFragmentManager.findFragmentByTag("page2") ?: BlackWordSearchResultFragment.newInstance(keyword))
        fragments.add(childFragmentManager.findFragmentByTag("page3") ?: ArticleSearchResultFragment.newInstance(keyword))
        select(index)
    }

    private fun select(position: Int) {
        when (position) {
            0 -> EventUtil.sendEvent("sdetail_dhhf")
            1 -> EventUtil.sendEvent("sdetail_htcj")
            2 -> EventUtil.sendEvent("sdetail_hhjd")
            3 -> EventUtil.sendEvent("sdetail_wzjc")
        }
        val ft = childFragmentManager.beginTransaction()
        val target = fragments[position]
        if (currentPos == -1) fragments.filter { it !== target && it.isAdded }.forEach { ft.hide(it) }
        if (target.isAdded) {
            // currentPos is -1 only on the first call, when any restored pages are hidden above.
            if (currentPos != -1) {
                ft.hide(fragments[currentPos])
            }
            ft.show(target)
        } else {
            if (currentPos > -1) ft.hide(fragments[currentPos])
            // The tag matches the findFragmentByTag lookup in initView.
            ft.add(binding.courseContainer.id, target, "page$position")
        }
        ft.commitNow()
        // Updated only after the commit, so the hide calls above always target the previously
        // visible page.
        currentPos = position
    }

    companion object {
        fun newInstance(keyword: String, position: Int, aiShow: Boolean) =
            NewSearchResultFragment().apply {
                val bundle = Bundle()
                bundle.putString("keyword", keyword)
                bundle.putBoolean("aiShow", aiShow)
                bundle.putInt("position", position)
                arguments = bundle
            }
    }
}
