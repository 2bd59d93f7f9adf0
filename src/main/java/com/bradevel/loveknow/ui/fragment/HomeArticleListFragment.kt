/*
 * Shows one home-feed article list, with paging driven by EventBus events rather than a refresh
 * layout of its own. A refresh event or a sticky user-info update resets currentPage to 1 and
 * reloads. A load-more event advances the page only when its type matches this fragment's course
 * type. The observer replaces the list on page 1 and appends later pages, posting
 * EventHomeLoadMoreFinish so the event's sender can end its load-more state. Failed later pages
 * step the counter back and report an unsuccessful finish.
 */
package com.bradevel.loveknow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.FragmentHomeCourseListBinding
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.event.EventHomeLoadMore
import com.bradevel.loveknow.model.event.EventHomeLoadMoreFinish
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.adapter.ArticleListAdapter
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.viewmodel.ArticleListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeArticleListFragment : BaseFragment<FragmentHomeCourseListBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(ArticleListViewModel::class.java)
    }

    companion object {
        /**
         * A null type leaves "course_type" out of the bundle.
         */
        fun newInstance(type: Int? = null): HomeArticleListFragment {
            val arguments = Bundle().apply {
                if (type != null) {
                    putInt("course_type", type)
                }
            }
            return HomeArticleListFragment().apply {
                this.arguments = arguments
            }
        }
    }

    private val listData = arrayListOf<ArticleBean>()

    override fun viewInflater(inflater: LayoutInflater): FragmentHomeCourseListBinding {
        return FragmentHomeCourseListBinding.inflate(inflater)
    }

    /**
     * Bundle.getInt returns 0 for an absent key. So newInstance() with no type yields 0 here, and
     * null comes back only when arguments itself is null.
     */
    private fun getCourseType(): Int? {
        return arguments?.getInt("course_type")
    }
    private var currentPage = 1
    private var pageSize = 20

    /**
     * A refresh always reloads page 1, while a load-more is acted on only when event.type equals
     * this list's course type, so other home lists receiving the same event ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLoadMore(event: EventHomeLoadMore) {
        if (event.isRefresh) {
            // 如果是刷新
            currentPage = 1
            viewModel.getClassesList(getCourseType(), null,currentPage, pageSize, 1, null)
        } else {
            // 如果是加载更多
            // 是否当前页
            val pageType = event.type
            if (getCourseType() != null && pageType == getCourseType()) {
                loadMore()
            }
        }
    }

    /**
     * The latest page response, tagged with its page number, which is passed to the detail screen
     * on click.
     */
    private var currentArticleListBean: ArticleListBean? = null
    /**
     * Raised before the request; onRequestFailed lowers it again if the request fails.
     */
    private fun loadMore() {
        currentPage++
        viewModel.getClassesList(getCourseType(),null,currentPage, pageSize, 1, null)
    }
    /**
     * Sticky, so a user-info event posted before this subscriber is registered is still delivered
     * to it; the list then restarts from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleUserInfoEvent(event: UserInfoUpdateEvent) {
        currentPage = 1
        viewModel.getClassesList(getCourseType(), null,currentPage, pageSize, 1, null)
    }
    override fun initView(savedInstanceState: Bundle?) {
        val adapter = ArticleListAdapter(listData)
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                EventUtil.sendEvent("main_jrtj")
            } else {
                EventUtil.sendEvent("main_aljclist")
            }
            // 跳转到文章
            if(listData[position].articleType == 0){
                ArticleDetailActivity.toThis(
                    requireContext(),
                    listData[position].id,
                    currentArticleListBean,
                    1,
                    getCourseType()!!,
                    -1
                )
            }else{
                NewArticleDetailActivity.toThis(
                    requireContext(),
                    listData[position].id,
                    currentArticleListBean,
                    1,
                    getCourseType()!!,
                    -1
                )
            }
        }
        binding.rlvList.adapter = adapter
        viewModel.classesListData.observe(this) {
            // 1. 清除列表的数据
            if (currentPage == 1) {
                listData.clear()
            } else {
                // Only later pages report back. No more data means the page is empty or short, for
                // example 7 items against pageSize 20.
                loadMoreFinish(true, it.data.isNullOrEmpty() || it.data.size < pageSize)
            }
            // 2. 添加本页数据
            // 记录数据
            currentArticleListBean = it
            // Records which page this response belongs to before it is passed on to the detail
            // screen.
            currentArticleListBean?.currentPage = currentPage
            it.data?.let { articles -> listData.addAll(articles) }

            // 3. 更新列表
            adapter.notifyDataSetChanged()
        }
        // The first load uses page 1 with the same fixed arguments as the refresh path.
        viewModel.getClassesList(getCourseType(),null, currentPage, pageSize, 1, null)
    }

    /**
     * Posts the load-more result for whoever shows the load-more indicator.
     */
    private fun loadMoreFinish(isLoadMore: Boolean, isNoMoreData: Boolean) {
        EventBus.getDefault().post(EventHomeLoadMoreFinish(isLoadMore, isNoMoreData))
    }


    override fun onRequestFailed(code: Int, msg: String) {
        super.onRequestFailed(code, msg)
        // A first-page failure posts nothing. A later failure steps the page back, so the next
        // load-more asks for it again, and reports an unsuccessful load-more with more data assumed.
        if (currentPage > 1) {
            currentPage--
            loadMoreFinish(false, false)
        }
    }
}
