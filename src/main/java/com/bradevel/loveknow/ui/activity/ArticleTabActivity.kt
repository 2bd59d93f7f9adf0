/*
 * Shows article categories as ViewPager2 pages under a TabLayout, with a bottom sheet to jump to
 * any category and a search field. The view model's category list fills tabListData, which the tab
 * titles and the bottom sheet read by position. The first search hint supplies the keyword for a
 * search with an empty field. initView wires the views, attaches both observers and then starts
 * both requests.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ViewCaseTabBinding
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.SearchHintBean
import com.bradevel.loveknow.model.event.EventArticleSearch
import com.bradevel.loveknow.ui.adapter.CaseTabPagerAdapter
import com.bradevel.loveknow.ui.dialog.AllTabBottomSheetDialog
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.viewmodel.ArticleTabViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 案例教程: one ArticleListFragment per article category, with a search over the articles.
 * activity_case_tab has no binding class, so its views are looked up.
 */
@Route(path = RoutePath.ArticleTab)
class ArticleTabActivity : BaseActivity() {
    /**
     * Lazy, so the view model is created on first use in initView, with a factory given this
     * activity.
     */
    private val viewModel: ArticleTabViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(ArticleTabViewModel::class.java)
    }
    private val tabListData = ArrayList<Category>()
    private var searchHint: SearchHintBean? = null
    /**
     * Set in getRootView and read in initView, so initView must not run before getRootView.
     */
    private lateinit var rootView: View

    override fun getRootView(): View {
        // Inflated with no parent; whoever takes the returned view gives it layout params.
        rootView = layoutInflater.inflate(R.layout.activity_case_tab, null)
        return rootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        val viewPager = rootView.findViewById<ViewPager2>(R.id.viewPager)
        val searchEt = rootView.findViewById<EditText>(R.id.searchEt)
        val pagerAdapter = CaseTabPagerAdapter(this, tabListData)
        viewPager.adapter = pagerAdapter
        // The mediator calls this block once per page; position indexes tabListData, so the tab
        // count and the list size must agree.
        TabLayoutMediator(rootView.findViewById<TabLayout>(R.id.tabLayout), viewPager) { tab, position ->
            tab.customView = ViewCaseTabBinding.inflate(layoutInflater).apply {
                titleTv.text = tabListData[position].name
            }.root
        }.attach()
        rootView.findViewById<View>(R.id.allTabBtn).setOnClickListener {
            // The sheet gets the current page to mark and moves the pager to whichever index is
            // chosen.
            AllTabBottomSheetDialog(this)
                .setCategoryList(tabListData)
                .setCurrentPos(viewPager.currentItem)
                .setOnItemClickListener { viewPager.currentItem = it }
                .build()
                .show()
        }
        // A search with an empty field uses the hint's keyword. Pages made later get the keyword
        // from the adapter, the open ones through EventArticleSearch.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Example: an empty field with a hint keyword of "love" searches for "love"; an
                // empty field with no hint sends null.
                val keyword = searchEt.text.toString().ifEmpty { searchHint?.keyword }
                pagerAdapter.setKeyword(keyword)
                EventBus.getDefault().post(EventArticleSearch(keyword))
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        viewModel.articleCateListData.observe(this) {
            // The list is replaced in place; a null list leaves no tabs.
            tabListData.clear()
            tabListData.addAll(it ?: emptyList())
            // The mediator is attached to this adapter, so the tabs are rebuilt along with the
            // pages.
            pagerAdapter.notifyDataSetChanged()
        }
        viewModel.searchHintData.observe(this) {
            // Only the first hint is kept; a null outsideKeyword leaves the field's current hint
            // text as it was.
            searchHint = it?.list?.firstOrNull()
            searchHint?.outsideKeyword?.let { hint -> searchEt.hint = hint }
        }
        // Both requests start only after the observers are attached.
        viewModel.getArticleCateList()
        viewModel.getSearchHint()
    }
}
