/*
 * Supplies two search result pages for one keyword, each a new SearchArticleListFragment; with
 * this behavior only the visible page reaches the resumed state.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bradevel.loveknow.ui.fragment.SearchArticleListFragment

/**
 * 描述：文章搜索结果-ViewPager-Adapter
 */
class ArticleSearchPageAdapter(fragmentManager: FragmentManager, val keyword: String) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Page 1 passes true as the second argument, page 0 passes false.
        return SearchArticleListFragment.newInstance(keyword, position == 1)
    }

    override fun getCount(): Int = 2
}
