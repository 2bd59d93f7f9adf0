/*
 * Shows paged article search results for a keyword taken from the fragment arguments. initView
 * asks SearchViewModel for page 1. The searchResult observer either clears the list (page 1) or
 * appends to it (later pages), then redraws the adapter. Load-more raises currentPage before each
 * request, and onRequestFailed lowers it again. Tapping a row opens one of two detail activities,
 * chosen by articleType, and passes along the whole loaded list.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentArticleListBinding
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.entity.SearchResultBean
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.adapter.ArticleListAdapter
import com.bradevel.loveknow.viewmodel.SearchViewModel

class SearchArticleListFragment
    : BaseFragment<FragmentArticleListBinding>() {

    private var currentPage = 1

    private var pageSize = 20

    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(SearchViewModel::class.java)
    }

    private val dataList = ArrayList<ArticleBean>()

    private var isNew = true

    override fun viewInflater(inflater: LayoutInflater): FragmentArticleListBinding {
        return FragmentArticleListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The keyword must be present in the arguments; newInstance always puts it there, and the
        // !! throws if it is missing.
        val keyword = arguments?.getString("keyword")!!
        isNew = arguments?.getBoolean("isNew", true) ?: true

        binding.stateView.setEmptyResource(R.layout.layout_empty_search_article)
        binding.stateView.showLoading()

        binding.refreshLayout.setEnableRefresh(false)
        // Refresh is disabled, so paging only moves forward; page 1 is requested once, at the end
        // of initView.
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.search(keyword, currentPage, pageSize, 4, if (isNew) 1 else 0)
        }

        // The adapter wraps dataList itself, so the observer edits dataList and then calls
        // notifyDataSetChanged instead of handing new lists to the adapter.
        adapter = ArticleListAdapter(dataList, true)
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (dataList[position].articleType == 0) {
                ArticleDetailActivity.toThis(
                    requireContext(),
                    dataList[position].id,
                    ArticleListBean(1, dataList, null, null, null, null, null, null, dataList.size),
                    1
                )
            } else {
                NewArticleDetailActivity.toThis(
                        requireContext(),
                        dataList[position].id,
                        ArticleListBean(1, dataList, null, null, null, null, null, null, dataList.size),
                        1
                )
            }
        }

        binding.rlvList.adapter = adapter

        viewModel.searchResult.observe(this) { bean: SearchResultBean ->
            if (currentPage == 1) {
                dataList.clear()
                binding.stateView.showContent()
                // Content is shown first and then replaced by the empty layout when page 1 has no
                // items.
                if (bean.classList == null || bean.classList.isEmpty()) {
                    binding.stateView.showEmpty()
                }
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }

            // Paging stops on a short page: with pageSize 20, a page of 12 items sets
            // no-more-data, while a full page of 20 keeps load-more enabled.
            binding.refreshLayout.setNoMoreData(bean.classList == null || bean.classList.isEmpty() || bean.classList.size < pageSize)

            if (bean.classList != null) {
                dataList.addAll(bean.classList)
            }

            adapter.notifyDataSetChanged()
        }

        viewModel.search(keyword, currentPage, pageSize, 4, if (isNew) 1 else 0)
    }

    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // Lowering currentPage after a failed load-more makes the next load-more ask for the same
        // page again; a failed first page shows the retry state instead.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.stateView.showRetry()
        }
    }

    // Assigned in initView before the observer is registered, because the observer uses it.
    lateinit var adapter: ArticleListAdapter

    companion object {
        fun newInstance(keyword: String, isNew: Boolean): SearchArticleListFragment {
            val args = Bundle()
            args.putBoolean("isNew", isNew)
            args.putString("keyword", keyword)
            val fragment = SearchArticleListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
