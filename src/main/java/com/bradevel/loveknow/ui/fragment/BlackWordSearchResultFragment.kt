/*
 * Runs a paged search for a keyword with type 3 and lists the matched words, 20 per page. Each
 * request goes through SearchViewModel, and searchResult's observer treats a result as page 1 or
 * as a further page by reading currentPage, so currentPage must be set before each search call.
 * Page 1 replaces the list and shows either the empty state or a header with the total. Later
 * pages are appended. A SearchEvent restarts the search at page 1, and onRequestFailed undoes the
 * page step of a failed load-more.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentScenesSearchResultBinding
import com.bradevel.loveknow.model.entity.BlackWordItem
import com.bradevel.loveknow.model.event.SearchEvent
import com.bradevel.loveknow.ui.adapter.SearchBlackwordListAdapter
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.viewmodel.SearchViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlackWordSearchResultFragment :
    BaseFragment<FragmentScenesSearchResultBinding>() {

    /**
     * Built lazily on first use, which is in initView once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(SearchViewModel::class.java)
    }

    companion object {
        fun newInstance(keyword: String): BlackWordSearchResultFragment {
            return BlackWordSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
        }
    }

    /**
     * One-based page number. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private var currentPage = 1
    private var pageSize = 20
    private lateinit var keyword: String
    private lateinit var adapter: SearchBlackwordListAdapter
    private val dataList = mutableListOf<BlackWordItem>()

    override fun viewInflater(inflater: LayoutInflater): FragmentScenesSearchResultBinding {
        return FragmentScenesSearchResultBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSearchEvent(event: SearchEvent) {
        // Needs initView to have run first, since adapter is lateinit; the old rows are cleared
        // before the new request so they are not shown while loading.
        keyword = event.keyword
        currentPage = 1
        dataList.clear()
        adapter.notifyDataSetChanged()
        binding.stateView.showLoading()
        viewModel.search(keyword, currentPage, pageSize, 3)
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyword = requireArguments().getString("keyword")!!

        binding.stateView.showLoading()
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage += 1
            viewModel.search(keyword, currentPage, pageSize, 3)
        }

        // Retries whatever currentPage holds, which after a rollback is the last page that loaded.
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                viewModel.search(keyword, currentPage, pageSize, 3)
                binding.stateView.showLoading()
            }
        })

        // Inflated once and reused; the adapter's headers are removed before it is added so
        // repeated page-1 results never stack headers.
        val headerView =
            View.inflate(requireContext(), R.layout.header_black_word_search_list, null)

        adapter = SearchBlackwordListAdapter(dataList)
        binding.rlvList.adapter = adapter
        viewModel.searchResult.observe(this) {
            // Page-1 results replace everything loaded so far.
            if (currentPage == 1) {
                binding.stateView.showContent()
                dataList.clear()
                if (it.dictList.isNullOrEmpty()) {
                    binding.stateView.showEmpty()
                } else {
                    adapter.removeAllHeaderView()
                    val tvCount = headerView.findViewById<TextView>(R.id.countTv)
                    adapter.addHeaderView(headerView)
                    tvCount.text = "该内容检测到${it.total}个黑话词条，仅供参考"
                }
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            //判断是否还有更多数据
            binding.refreshLayout.setNoMoreData(it.dictList.isNullOrEmpty() || it.dictList.size < pageSize)

            dataList.addAll(it.dictList ?: emptyList())
            adapter.notifyDataSetChanged()
        }

        viewModel.search(keyword, currentPage, pageSize, 3)
    }

    /**
     * On a failed load-more from page 3, currentPage goes back to 2 so the next load-more asks for
     * 3 again; a failed first page shows the retry view instead.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        if (currentPage > 1) {
            currentPage -= 1
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.stateView.showRetry()
        }
    }
}
