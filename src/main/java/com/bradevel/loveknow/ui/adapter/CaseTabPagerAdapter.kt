/*
 * Creates one ArticleListFragment per category tab, passing the tab's id and the keyword held at
 * that moment.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bradevel.loveknow.model.entity.Category
import java.util.ArrayList
import com.bradevel.loveknow.ui.fragment.ArticleListFragment

/**
 * 描述：案例
 */
class CaseTabPagerAdapter(
    activity: FragmentActivity,
    private val tabListData: ArrayList<Category>
) : FragmentStateAdapter(activity) {

    private var keyword: String? = null

    override fun getItemCount(): Int = tabListData.size

    /**
     * Positions 0 and 1 pass 1 and 2; later tabs pass null.
     */
    override fun createFragment(position: Int): Fragment =
        ArticleListFragment.newInstance(
            if (position < 2) position + 1 else null,
            tabListData[position].id,
            keyword
        )

    /**
     * The keyword is read only in createFragment, so fragments that already exist keep the keyword
     * they were created with.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
