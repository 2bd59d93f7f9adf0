/*
 * Shows one paged list whose mode comes from the "type" argument: types 0 and 1 load articles into
 * a two-column grid, and type 2 loads scenes into a vertical list. initView picks the adapter and
 * LiveData observer for the mode, wires pull-to-refresh and load-more to reset or advance
 * currentPage, then calls getData, which sends the matching view-model request. Each observed page
 * replaces the list when currentPage is 1 and is appended otherwise, and it also sets the
 * empty/content state and the no-more-data flag. onRequestFailed undoes the page step of a failed
 * load-more.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentCollectListBinding
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.ui.adapter.ArticleListAdapter
import com.bradevel.loveknow.ui.adapter.CollectScenesListAdapter
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.viewmodel.CollectViewModel

class CollectListFragment : BaseFragment<FragmentCollectListBinding>() {

    companion object {
        /**
         * The mode is stored under "type", which initView reads back with a default of 0.
         */
        fun newInstance(type: Int): CollectListFragment {
            val arguments = Bundle().apply {
                putInt("type", type)
            }
            return CollectListFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * 0收藏文章 1点赞 2 收藏场景
     */
    private var type = 0
    /**
     * Lazy, so the view model is only built on first use, with a factory given this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(CollectViewModel::class.java)
    }

    /**
     * Only one of these two lists is used, depending on type: it is cleared on page 1, appended to
     * on later pages, and then the adapter is notified.
     */
    private val articleListData = arrayListOf<ArticleBean>()
    private val scenesListData = arrayListOf<Category>()

    /**
     * Holds the most recent page response, which is handed to the detail screen when an article is
     * opened.
     */
    private var currentArticleListBean: ArticleListBean? = null


    /**
     * One-based page counter: refresh sets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private var currentPage = 1
    private val pageSize = 20

    override fun viewInflater(inflater: LayoutInflater): FragmentCollectListBinding {
        return FragmentCollectListBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.stateView.showLoading()
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                getData()
            }
        })
        // Read before the branch below, because both the adapter choice and getData depend on it.
        type = arguments?.getInt("type", 0)!!
        if (type != 2) {
            val adapter = ArticleListAdapter(articleListData, true)
            adapter.setOnItemClickListener { _, _, position ->
                if (type == 1) {
                    EventUtil.sendEvent("collect_zanlist")
                } else {
                    EventUtil.sendEvent("collect_wzlist")
                }
                // 跳转到文章
                if(articleListData[position].articleType == 0){
                    ArticleDetailActivity.toThis(
                        requireContext(),
                        articleListData[position].id,
                        currentArticleListBean,
                        type + 2,
                        type,
                        -1
                    )
                }else{
                    NewArticleDetailActivity.toThis(
                        requireContext(),
                        articleListData[position].id,
                        currentArticleListBean,
                        type + 2,
                        type,
                        -1
                    )
                }
            }
            binding.rlvList.layoutManager = GridLayoutManager(context, 2)
            binding.rlvList.adapter = adapter

            viewModel.collectArticleListData.observe(this) {
                // Stored first, so a later click passes the latest response, whichever page it
                // came from.
                currentArticleListBean = it
                // 1. 清除列表的数据
                if (currentPage == 1) {
                    if (it.data.isNullOrEmpty()) {
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.showContent()
                    }
                    articleListData.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
                // A full page keeps load-more enabled. For example, 20 items with pageSize 20
                // allows another load, while 13 items, or none, marks the list as ended.
                binding.refreshLayout.setNoMoreData(it.data.isNullOrEmpty() || it.data.size < pageSize)
                // 2. 添加本页数据
                currentArticleListBean?.data?.let { articles -> articleListData.addAll(articles) }

                // 3. 更新列表
                adapter.notifyDataSetChanged()
            }
        } else {
            val adapter = CollectScenesListAdapter(scenesListData)
            adapter.setOnItemClickListener { _, _, position ->
                EventUtil.sendEvent("collect_cjlist")
                ScenesDetailActivity.toThis(scenesListData[position])
            }
            binding.rlvList.layoutManager = LinearLayoutManager(requireContext())
            binding.rlvList.adapter = adapter

            // Same page-1 versus append flow as for articles, but the response is not kept,
            // because opening a scene only needs the clicked item.
            viewModel.scenesListData.observe(this) {
                // 1. 清除列表的数据
                if (currentPage == 1) {
                    if (it.data.isNullOrEmpty()) {
                        binding.stateView.showEmpty()
                    } else {
                        binding.stateView.showContent()
                    }
                    scenesListData.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
                binding.refreshLayout.setNoMoreData(it.data.isNullOrEmpty() || it.data.size < pageSize)

                // 2. 添加本页数据
                it?.data?.let { scenes -> scenesListData.addAll(scenes) }

                // 3. 更新列表
                adapter.notifyDataSetChanged()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, so getData asks for the next page; onRequestFailed lowers
            // it if that request fails.
            currentPage++
            getData()
        }
        getData()
    }

    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // A first-page failure shows the retry view. Its listener calls getData with currentPage
        // still at 1.
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
            binding.stateView.showRetry()
        } else {
            // 重置页数
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Maps the mode to a request: 0 is collected articles, 1 is liked articles, and any other
     * value is collected scenes.
     */
    private fun getData() {
        if (type == 0) {
            viewModel.getCollectArticleList(currentPage, pageSize)
        } else if (type == 1) {
            viewModel.getLikeArticleList(currentPage, pageSize)
        } else {
            viewModel.getCollectScenesList(currentPage, pageSize)
        }
    }
}
