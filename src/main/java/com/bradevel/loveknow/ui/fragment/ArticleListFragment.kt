/*
 * Shows a paged, searchable article list filtered by the course type and course id in the fragment
 * arguments. initView wires the adapter, the state view and the refresh layout, observes
 * classesListData from ArticleListViewModel, and then requests the first page. Refresh resets
 * currentPage to 1 and load-more increments it before getData runs. The observer uses currentPage
 * to decide whether a response replaces the list or is appended to it. Request failures undo the
 * page increment, and an EventBus search event swaps the keyword and triggers a refresh.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentArticleListBinding
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.event.EventArticleSearch
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.adapter.ArticleListAdapter
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.viewmodel.ArticleListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleListFragment : BaseFragment<FragmentArticleListBinding>() {

    /**
     * Read from the arguments in initView and replaced later by search events; it is passed with
     * every request.
     */
    private var keyword: String? = null
    private val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(ArticleListViewModel::class.java) }
    private val listData = ArrayList<ArticleBean>()
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Bundle.getInt returns 0 for a missing key, so an unset type reads as 0, not null. Null is
     * returned only when the fragment has no arguments.
     */
    private val courseType: Int?
        get() = arguments?.getInt("course_type")
    private var currentArticleListBean: ArticleListBean? = null
    private val courseId: Int?
        get() = arguments?.getInt("course_id")

    companion object {
        // Type and id are stored only when non-null, so omitted values later read back as 0
        // through the getters.
        fun newInstance(type: Int? = null, id: Int? = null, keyword: String?): ArticleListFragment {
            val args = Bundle()
            if (id != null) {
                args.putInt("course_id", id)
            }
            if (type != null) {
                args.putInt("course_type", type)
            }
            args.putString("keyword", keyword)
            val f = ArticleListFragment()
            f.arguments = args
            return f
        }
    }

    override fun viewInflater(inflater: LayoutInflater) = FragmentArticleListBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        keyword = arguments?.getString("keyword")


        val adapter = ArticleListAdapter(listData)
        binding.stateView.showLoading()
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                getData()
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                EventUtil.sendEvent("article_jrtj")
            }
            EventUtil.sendEvent("article_list")
            // Article type 0 opens ArticleDetailActivity and any other type opens
            // NewArticleDetailActivity. Both receive the latest response bean and the adjusted
            // type and id, for example type 3 becomes 2, and a type or id of 0 becomes -1.
            if (listData[position].articleType == 0) {
                ArticleDetailActivity.toThis(requireContext(), listData[position].id, currentArticleListBean, 1, if (courseType == 0) -1 else courseType!! - 1, if (courseId == 0) -1 else courseId!!)
            } else {
                NewArticleDetailActivity.toThis(requireContext(), listData[position].id, currentArticleListBean, 1, if (courseType == 0) -1 else courseType!! - 1, if (courseId == 0) -1 else courseId!!)
            }
        }
        binding.rlvList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()

        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
        viewModel.classesListData.observe(viewLifecycleOwner) {
            currentArticleListBean = it
            // On page one the list is cleared before the new items are appended, so a refresh
            // replaces the old data instead of adding to it.
            if (currentPage == 1) {
                if (it.data.isNullOrEmpty()) {
                    binding.stateView.showEmpty()
                } else {
                    binding.stateView.showContent()
                }

                listData.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            // A page shorter than pageSize ends paging: 20 items leave load-more enabled, while 13
            // or none stop it.
            binding.refreshLayout.setNoMoreData(it.data.isNullOrEmpty() || it.data!!.size < pageSize)
            if (!it.data.isNullOrEmpty())
                listData.addAll(it.data!!)
            adapter.notifyDataSetChanged()

        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        if (!binding.refreshLayout.isRefreshing)
            binding.refreshLayout.finishRefresh()
    }

    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        try {
            // A failed first page shows the retry view. A failed later page steps the counter
            // back, so after page 3 fails, the next load-more asks for page 3 again.
            if (currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                binding.stateView.showRetry()
            } else {
                currentPage--
                binding.refreshLayout.finishLoadMore(false)
            }
        } catch (e: Exception) {

        }
    }

    private fun getData() {
        // A course type or id of 0 is sent as null, and the type is otherwise shifted down by one.
        // The fifth argument is 1 only when courseId is 0; for example type 2 with id 0 sends (1,
        // null, page, 20, 1, keyword).
        viewModel.getClassesList(if (courseType == 0) null else courseType!! - 1, if (courseId == 0) null else courseId, currentPage, pageSize, if (courseId == 0) 1 else 0, keyword)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(event: EventArticleSearch) {
        // Resetting to page one makes the observer treat the search result as a fresh list and
        // clear the previous entries.
        currentPage = 1
        this.keyword = event.keyword
        binding.refreshLayout.autoRefresh()
    }
}
