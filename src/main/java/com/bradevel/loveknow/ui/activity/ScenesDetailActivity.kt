/*
 * Shows one scene's paged list of chat items, with like, copy and collect actions, loading each
 * page through ScenesDetailViewModel. initView takes the id from the "scenes" Parcelable or,
 * failing that, from an "id" int extra. It then wires the listeners, observes scenesDetailData and
 * requests the first page. Each emitted result is appended to scenesChatBeans, which the adapter
 * holds directly, and also updates the header texts and the collect buttons. Like and collect
 * change local state inside the callbacks passed to the view model, and a load-more failure rolls
 * currentPage back.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityScenesDetailBinding
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.ScenesChatBean
import com.bradevel.loveknow.model.event.EventScenesCollect
import com.bradevel.loveknow.ui.adapter.ScenesDetailParentListAdapter
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.ScenesDetailViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

@Route(path = "/app/scenes_detail")
class ScenesDetailActivity : BaseActivity() {

    lateinit var binding: ActivityScenesDetailBinding
    /**
     * Set in initView; it is 0 when neither a "scenes" nor an "id" extra was supplied.
     */
    var id: Int? = null
    /**
     * Taken from each detail result and flipped locally by collect, so both collect buttons always
     * show the same value.
     */
    private var isCollect: Boolean = false
    /**
     * One-based page number: raised before each load-more request and lowered again by getData's
     * failure callback.
     */
    var currentPage: Int = 1
    private val pageSize: Int = 10

    /**
     * The same list instance is handed to the adapter, so appending to it and then notifying is
     * enough to refresh the list.
     */
    val scenesChatBeans: ArrayList<ScenesChatBean> = ArrayList()
    val scenesDetailParentListAdapter = ScenesDetailParentListAdapter(scenesChatBeans)

    val viewModel: ScenesDetailViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[ScenesDetailViewModel::class.java]
    }

    companion object {
        /**
         * Opens this screen through ARouter, passing the category under the "scenes" key that
         * initView reads back.
         */
        fun toThis(scenes: Category) {
            ARouter.getInstance().build("/app/scenes_detail")
                .withParcelable("scenes", scenes)
                .navigation()
        }
    }

    override fun getRootView(): View {
        binding = ActivityScenesDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so header views are dropped as soon as the user is a VIP.
        if (UserManager.isVip()) {
            scenesDetailParentListAdapter.removeAllHeaderView()
        }
    }

    override fun onBackPressed() {
        EventUtil.sendEvent("ldetail_back")
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val scenes = this.intent.getParcelableExtra<Category>("scenes")
        if (scenes != null) {
            this.id = scenes.id
        } else {
            id = intent.getIntExtra("id", 0)
        }

        initTopLayout()
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, after page 1 a load-more requests page 2; if that fails, getData's
            // callback returns the counter to 1.
            currentPage += 1
            getData(id) }

        scenesDetailParentListAdapter.setOnCopyListener { position ->
            viewModel.copy(scenesChatBeans[position].id)
        }


        binding.rlvList.adapter = scenesDetailParentListAdapter
        scenesDetailParentListAdapter.addChildClickViewIds(R.id.goodBtn)
        scenesDetailParentListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.goodBtn) {
                EventUtil.sendEvent("ldetail_zan")
                // The flag is read before it is flipped below: a liked item loses one like and an
                // unliked one gains one, and only then is isLike inverted.
                viewModel.like(scenesChatBeans[position].id) {
                    if (this.scenesChatBeans[position].isLike) {
                        this.scenesChatBeans[position].likeNum--
                    } else {
                        this.scenesChatBeans[position].likeNum++
                    }

                    ToastUtil.show(if (this.scenesChatBeans[position].isLike) "已取消赞" else "点赞成功",)
                    this.scenesChatBeans[position].isLike = !this.scenesChatBeans[position].isLike
                    // Adapter rows count header views first, so the data index is shifted; with
                    // one header, item 0 is adapter row 1.
                    scenesDetailParentListAdapter.notifyItemChanged(position + scenesDetailParentListAdapter.headerLayoutCount)
                }
            }
        }

        binding.topCollectBtn.setOnClickListener {
            collect(id)
        }
        binding.collectBtn.setOnClickListener {
            EventUtil.sendEvent("ldetail_sc")
            collect(id)
        }

        viewModel.scenesDetailData.observe(this) {
            binding.countTv.text = "${it.total}浏览"

            isCollect = it.isCollect
            binding.collectBtn.isChecked = it.isCollect
            binding.topCollectBtn.isChecked = isCollect

            binding.collapseLayout.title = it.name
            binding.descTv.text = it.subTitle
            binding.refreshLayout.finishLoadMore(true)
            // A page shorter than pageSize ends paging; for example, 7 items with a pageSize of 10
            // disables further load-more.
            binding.refreshLayout.setNoMoreData(it.data.size < pageSize)

            // Pages accumulate rather than replace one another, because nothing clears the list
            // before a load.
            this.scenesChatBeans.addAll(it.data)
            scenesDetailParentListAdapter.notifyDataSetChanged()
        }

        getData(id)
    }

    private fun getData(id: Int?) {
        viewModel.getScenesDetail(currentPage, pageSize, id) {
            // Only pages above 1 are rolled back, so a failed first load leaves currentPage at 1.
            if (currentPage > 1) {
                currentPage--
            }
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun collect(id: Int?) {
        viewModel.collect(id) {
            isCollect = !this.isCollect
            // Posted sticky so that subscribers registering later still get the latest collect
            // state for this id.
            EventBus.getDefault().postSticky(EventScenesCollect(this.isCollect, id!!))
            ToastUtil.show(if (this.isCollect) "收藏成功" else "取消收藏成功")
            binding.collectBtn.isChecked = this.isCollect
            binding.topCollectBtn.isChecked = this.isCollect
        }
    }


    /**
     * 初始化页面顶部布局，主要是Toolbar的全屏适配，顶部留白
     */
    private fun initTopLayout() {
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        val params = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        // The toolbar spans the status bar plus 56dp; for example, a 72px status bar at 3x density
        // gives 72 + 168 = 240px.
        params.height = QMUIDisplayHelper.dpToPx(56) + statusBarHeight
        binding.toolbar.layoutParams = params
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        // Set just above the toolbar height, so the scrim appears once the collapsing area shrinks
        // to about the toolbar's size.
        binding.collapseLayout.scrimVisibleHeightTrigger = params.height + 3
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != 0) {
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (binding.topCollectBtn.visibility != View.VISIBLE) {
                        binding.topCollectBtn.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.topCollectBtn.visibility == View.VISIBLE) {
                        binding.topCollectBtn.visibility = View.GONE
                    }
                }
            }
        })
    }

}
