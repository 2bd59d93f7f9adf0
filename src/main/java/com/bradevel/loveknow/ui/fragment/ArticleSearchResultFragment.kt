/*
 * Shows article search results as two swipeable pages, page 0 checked as "hot" and page 1 as
 * "latest", built by ArticleSearchPageAdapter from a keyword. The radio group and the ViewPager
 * drive each other: checking a button moves the pager, and selecting a page checks the matching
 * button. A SearchEvent replaces the adapter with one for the new keyword, and currPos keeps the
 * user on the same tab.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.databinding.FragmentArticleSearchResultBinding
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.ui.adapter.ArticleSearchPageAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleSearchResultFragment : BaseFragment<FragmentArticleSearchResultBinding>() {
    companion object {
        fun newInstance(keyword: String): ArticleSearchResultFragment {
            return ArticleSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
        }
    }

    /**
     * Last page reported by onPageSelected, 0 or 1; it starts at 0 so a search before any swipe
     * lands on the hot page.
     */
    private var currPos = 0

    override fun viewInflater(inflater: LayoutInflater): FragmentArticleSearchResultBinding {
        return FragmentArticleSearchResultBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchEvent(event: SearchEvent) {
        // A new adapter resets the pager to its first page, so the saved position is restored
        // right after, without animation.
        binding.viewPager.adapter = ArticleSearchPageAdapter(childFragmentManager, event.keyword)
        binding.viewPager.setCurrentItem(currPos, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val keyword = requireArguments().getString("keyword")!!
        binding.viewPager.adapter = ArticleSearchPageAdapter(childFragmentManager, keyword)

        // Only the latest button maps to page 1; any other checked id, including the hot button,
        // maps to page 0.
        binding.typeGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.viewPager.setCurrentItem(if (checkedId == binding.latest.id) 1 else 0, true)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps both buttons in step when the user swipes rather than taps.
            override fun onPageSelected(position: Int) {
                currPos = position
                binding.latest.isChecked = position == 1
                binding.hot.isChecked = position == 0
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
