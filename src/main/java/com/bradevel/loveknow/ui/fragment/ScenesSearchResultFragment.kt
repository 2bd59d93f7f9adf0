/*
 * Shows a paged list of search results for a keyword, loaded through SearchViewModel with a search
 * type of 2. Requests are sent from initView, from load-more, from the retry button and on each
 * SearchEvent. Every reply arrives through the searchResult observer, which uses currentPage to
 * decide whether to replace the list or append to it. Failures come back through onRequestFailed,
 * which rolls the page counter back so that a retry asks for the same page. The submit button
 * passes the current keyword to viewModel.addKeyword.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentScenesSearchResultBinding
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.ui.adapter.SearchScenesListAdapter
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.SearchViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScenesSearchResultFragment : BaseFragment<FragmentScenesSearchResultBinding>() {
    lateinit var keyword: String
    /**
     * 1-based page number of the latest request; it is bumped before each load-more request and
     * reset to 1 for a new keyword.
     */
    private var currentPage = 1
    private var pageSize = 20
    private lateinit var adapter: SearchScenesListAdapter
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        )[SearchViewModel::class.java]
    }
    private val dataList: MutableList<Category> = mutableListOf()

    override fun viewInflater(inflater: LayoutInflater): FragmentScenesSearchResultBinding {
        return FragmentScenesSearchResultBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchEvent(searchEvent: SearchEvent) {
        keyword = searchEvent.keyword
        // Resetting to page 1 makes the observer treat the reply as a fresh list rather than an
        // addition to the old one.
        currentPage = 1
        dataList.clear()
        adapter.notifyDataSetChanged()
        binding.stateView.showLoading()
        viewModel.search(keyword, currentPage, pageSize, 2)
        binding.emptyLayout.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateView.showLoading()
        binding.emptyLayout.visibility = View.GONE
        keyword = requireArguments().getString("keyword")!!
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request is sent; if it fails, onRequestFailed decrements it
            // again.
            currentPage++
            viewModel.search(keyword, currentPage, pageSize, 2)
        }
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                binding.emptyLayout.visibility = View.GONE
                // Uses currentPage as onRequestFailed left it, so the page that failed is
                // requested again.
                viewModel.search(keyword, currentPage, pageSize, 2)
                binding.stateView.showLoading()
            }
        })
        binding.submitBtn.setOnClickListener {
            EventUtil.sendEvent("sdetail_zhxl")
            viewModel.addKeyword(keyword)
            ToastUtil.showSuccess("召唤成功，小恋正快马加鞭解决您的问题")
        }
        adapter = SearchScenesListAdapter(dataList)
        adapter.setOnItemClickListener { _, _, index ->
            ScenesDetailActivity.toThis(dataList[index])
        }
        binding.rlvList.adapter = adapter
        viewModel.searchResult.observe(this) {
            // A page 1 reply replaces the list and leaves the loading state, while later pages
            // only end the load-more indicator.
            if (currentPage == 1) {
                binding.stateView.showContent()
                dataList.clear()
                if (it.scenesBeanList.isNullOrEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            // A short page ends paging: with pageSize 20, a reply of 12 items turns further
            // load-more off, while exactly 20 items keeps it on.
            binding.refreshLayout.setNoMoreData(it.scenesBeanList == null || it.scenesBeanList.isEmpty() || it.scenesBeanList.size < pageSize)
            it.scenesBeanList?.let { data -> dataList.addAll(data) }
            adapter.notifyDataSetChanged()
        }
        viewModel.search(keyword, currentPage, pageSize, 2)
    }

    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // A failure on page 1 has no list to keep, so the state view switches to its retry screen
        // instead.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.stateView.showRetry()
        }
    }

    companion object {
        fun newInstance(keyword: String) =
            ScenesSearchResultFragment().apply {
                val bundle = Bundle()
                bundle.putString("keyword", keyword)
                arguments = bundle
            }
    }
}
