/*
 * Shows one article's HTML body in a freshly built web view and lets the reader step to the
 * previous or next article in the list the screen was opened from. initView wires two observers.
 * articleDetailData fills the page. classesListData replaces the held list page when the
 * neighbouring article lies on another page, then loads that page's first or last entry depending
 * on isNext. Every load goes through initContent, so id, articleListBean and the page counters
 * must be updated before calling it. Non-VIP readers of VIP articles get a mask over the bottom of
 * the body, and a VIP change between pause and resume reloads the article.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityCourseDetailBinding
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.ui.view.ArticleVipPopupWindow
import com.bradevel.loveknow.ui.view.CustomNestedScrollWebView
import com.bradevel.loveknow.ui.view.MyNestedScrollView
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.ui.view.ShareDialog
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.StringUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.ArticleDetailViewModel

/**
 * The route path must match the path both companion launchers build, or navigation will not reach
 * this activity.
 */
@Route(path = "/app/course_detail")
class ArticleDetailActivity : BaseActivity() {
    /**
     * Id of the article on screen. Neighbour lookups search articleListBean for this id, and it is
     * overwritten before each initContent call.
     */
    var id = 0

    /**
     * Picks the list that next/previous navigation walks: 1 uses getClassesList, 2
     * getCollectArticleList, 3 getLikeArticleList, and any other value getAdNextPage.
     */
    var source = 1

    /**
     * type and classesId default to -1, and that value is passed to getClassesList as null.
     */
    var type = -1

    var classesId = -1

    /**
     * Direction of the last navigation. The classesListData observer reads it to pick the first
     * entry of a following page or the last entry of a preceding page, and to choose the toast
     * text when that page is empty.
     */
    private var isNext = true
    /**
     * The held list page, first taken from the intent and then replaced by each fetched page. Its
     * currentPage is the base for the next or previous page request.
     */
    private var articleListBean: ArticleListBean? = null
    /**
     * Page counter used only by the fallback source branch. It starts at 0 and moves by one before
     * each getAdNextPage call.
     */
    private var currentPage = 0
    lateinit var binding: ActivityCourseDetailBinding

    internal var isLike = false
    internal var isCollect = false
    /**
     * Inflated once and reused. showMask detaches it from any old parent before adding it again.
     */
    private val vipMask by lazy {
        View.inflate(this, R.layout.layout_vip_mask, null)
    }

    val viewModel: ArticleDetailViewModel
            by lazy {
                ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(ArticleDetailViewModel::class.java)
            }

    override fun getRootView(): View {
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        return binding.root
    }


    internal var collectNum = 0

    /**
     * VIP snapshot taken in onPause. It is null until the first pause, so the first onResume does
     * nothing.
     */
    var userIsVip: Boolean? = null
    override fun onResume() {
        super.onResume()
        userIsVip?.let {
            // Reloads only on a change from non-VIP to VIP, such as after buying through the
            // dialog the mask opens, so the article is fetched again.
            if (!it && UserManager.isVip()) {
                initContent(id)
            }
        }
    }

    override
    fun initView(savedInstanceState: Bundle?) {
        binding.stateView.showLoading()
        binding.scrollView.setScrollViewListener(object : MyNestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
                // The back-to-top button appears once the scroll offset passes the title bar's
                // height.
                if (y < binding.pageTitleBar.measuredHeight) {
                    binding.btnGoTop.hide()
                } else {
                    binding.btnGoTop.show()
                }
            }
        })
        binding.btnGoTop.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }
        type = intent.getIntExtra("type", -1)
        classesId = intent.getIntExtra("classesId", -1)
        source = intent.getIntExtra("source", 1)
        id = intent.getIntExtra("id", 0)
        // May be null when no list was passed. Then next/previous does nothing for sources below
        // 4.
        articleListBean = intent.getParcelableExtra("currentListBean")

        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                initContent(id)
            }
        })
        // An empty page means there is no neighbour in that direction. The observer shows a toast,
        // stops the refresh spinner and shows content again, undoing the showLoading set before
        // the request.
        viewModel.classesListData.observe(this, Observer { listBean ->
            if (listBean?.data.isNullOrEmpty()) {
                ToastUtil.show(if (isNext) "没有下一篇文章了" else "当前是第一篇")
                binding.refreshLayout.finishRefresh()
                binding.stateView.showContent()
                return@Observer
            }
            // The new page's currentPage is set from the old page number: with old page 3, moving
            // forward gives 4 and moving back gives 2.
            val oldPage = articleListBean?.currentPage
            articleListBean = listBean
            oldPage?.let { page ->
                articleListBean?.let {
                    it.currentPage = if (isNext) page + 1 else page - 1
                }
            }
            // Moving forward continues at the first entry of the following page; moving back
            // continues at the last entry of the preceding page.
            val bean = if (isNext) {
                articleListBean?.data?.get(0)
            } else {
                articleListBean?.data?.last()
            }
            id = bean?.id!!
            initContent(id)
        })

        binding.nextBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_xyp")
            nextArticle()
        }
        binding.stateView.showLoading()
        val materialProgressDrawable = MaterialProgressDrawable(binding.refreshHeader)
        materialProgressDrawable.setColorSchemeColors(Color.parseColor("#FFD7F95E"))
        binding.refreshHeader.setProgressDrawable(materialProgressDrawable)
        binding.refreshHeader.setDrawableProgressSize(35f)
        binding.refreshLayout.setOnRefreshListener { lastArticle() }
        viewModel.articleDetailData.observe(this, Observer { bean ->
            if (bean.articleType == 1) {
                // Articles with articleType 1 are shown by NewArticleDetailActivity. The list
                // context is passed along and this screen finishes.
                NewArticleDetailActivity.toThisNoAnim(this, bean.id, articleListBean, source, type, classesId)
                finish()
                return@Observer
            }
            // The container's touch listener returns true, so it consumes every touch it receives
            // itself.
            binding.webView.setOnTouchListener { v, event -> true }
            // Clears the previous article's web view and the VIP mask. A new web view is built for
            // each article, and showMask re-adds the mask when it is still needed.
            binding.webView.removeAllViews()
            val newWebView = newWebView
            // The body HTML is wrapped by StringUtil.getWebData and loaded with no base URL.
            newWebView.loadDataWithBaseURL(null, StringUtil.getWebData(bean.content), "text/html;charset=UTF-8", "utf-8", null)
            binding.webView.addView(newWebView)
            showMask(bean)
            binding.contentTitleTv.text = bean.title
            binding.classifyTv.text = bean.category?.name
            binding.readNumTv.text = "阅读 " + StringUtil.numberFormatW(bean.viewsCount.toLong())
            // isCollect and isLike are asserted non-null, so a null value in the detail throws
            // here.
            binding.collectBtn.isChecked = bean.isCollect!!
            // The count is kept locally so the collect callback can change it by one without
            // refetching.
            collectNum = bean.collectionNum
            binding.collectBtn.text = if (collectNum == 0) "收藏" else StringUtil.numberFormatW(collectNum.toLong())
            isCollect = bean.isCollect!!
            isLike = bean.isLike!!
            binding.goodBtn.isChecked = isLike
            binding.goodBtn.text = if (bean.likeNum == 0) "点赞" else StringUtil.numberFormatW(bean.likeNum.toLong())
            binding.stateView.showContent()
            // VIP readers of a VIP article get a popup anchored below the title layout.
            if (UserManager.isVip() && bean.vip == 1) {
                ArticleVipPopupWindow(this).showAsDropDown(binding.titleLayout, 0, 0, 0)
            }
            binding.shareBtn.setOnClickListener { if (bean != null) share(bean) }
        })
        binding.goodBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_zan")
            // Runs after the like request. It flips the local flag and edits likeNum on the
            // LiveData's current value in place, so 5 likes become 6, or 4 when the like is
            // removed, without reloading.
            viewModel.like(id) {
                isLike = !isLike
                val detail = viewModel.articleDetailData.value!!
                detail.likeNum = if (isLike) detail.likeNum + 1 else detail.likeNum - 1
                ToastUtil.show(if (isLike) "点赞成功" else "已取消赞")
                binding.goodBtn.text = if (viewModel.articleDetailData.value!!.likeNum == 0) "点赞" else StringUtil.numberFormatW(viewModel.articleDetailData.value!!.likeNum.toLong())
            }
        }
        binding.collectBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_sc")
            // Same pattern as liking, but the count lives in collectNum: 0 becomes 1 on collect,
            // and the button shows its default text again when the count returns to 0.
            viewModel.collect(id) {
                isCollect = !isCollect

                ToastUtil.show(if (isCollect) "收藏成功" else "取消收藏成功")
                binding.collectBtn.isChecked = isCollect
                collectNum = if (isCollect) collectNum + 1 else collectNum - 1
                binding.collectBtn.text = if (collectNum == 0) "收藏" else StringUtil.numberFormatW(collectNum.toLong())
            }
        }
        initContent(id)
    }

    /**
     * Shares through OtherUtils.shareUrl2Wx with the cover as a bitmap. If the cover fails to
     * load, the share goes out with no image.
     */
    private fun share(bean: ArticleBean) {
        val shareDialog = ShareDialog(this)
        // The cover is loaded only after a share target is picked, and shareIndex is passed
        // through unchanged. The image bypasses the memory cache and is loaded with preload.
        shareDialog.setOnItemClick { shareIndex ->
            Glide.with(this)
                    .asBitmap()
                    .load(bean.cover)
                    .skipMemoryCache(true)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {

                            OtherUtils.shareUrl2Wx("http://m.article-share.example/article/${bean.id}", bean.title!!
                                    , "发现了一篇好看的文章,一起来看看吧", null,
                                    this@ArticleDetailActivity, shareIndex)
                            // Returning false leaves Glide's own failure handling in place after
                            // the share call.
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                            OtherUtils.shareUrl2Wx("http://m.article-share.example/article/${bean.id}", bean.title!!
                                    , "发现了一篇好看的文章,一起来看看吧", resource,
                                    this@ArticleDetailActivity, shareIndex)
                            return false
                        }

                    }).preload()

        }
                .build()
                .show()
    }


    /**
     * Pull-to-refresh handler that moves to the previous article. Every exit path must end the
     * refresh, either directly or through initContent.
     */
    private fun lastArticle() {
        isNext = false
        // With no list, sources below 4 only stop the spinner.
        if (articleListBean == null && source < 4) {
            binding.refreshLayout.finishRefresh()
            return
        }
        // index is null when there is no list (sources 4 and above) or -1 when the current id is
        // not in the list. Both cases are treated as the first article.
        val index = articleListBean?.data?.indexOfFirst { it.id == id }
        if (index == null || index == -1) {
            ToastUtil.show("当前是第一篇")
            binding.refreshLayout.finishRefresh()
            return
        }
        // Index 0 on page 1 (currentPage below 2) has nothing earlier. On page 2 or later, the
        // previous page is fetched.
        if (index == 0) {
            if (articleListBean?.currentPage!! < 2) {
                ToastUtil.show("当前是第一篇")
                binding.refreshLayout.finishRefresh()
                return
            }
        }

        // The loading state stays until an observer shows content or a failure shows retry.
        binding.stateView.showLoading()
        // Inside the page, the previous entry loads directly. At index 0, page currentPage-1 of
        // size 20 is requested, and its last entry is shown when it arrives.
        if (source == 1) {
            if (index == 0) {
                viewModel.getClassesList(if (type == -1) null else type, if (classesId == -1) null else classesId, articleListBean?.currentPage!! - 1, 20)
            } else {
                id = articleListBean?.data?.get(index - 1)?.id!!
                initContent(id)
            }
        } else if (source == 2) {
            if (index == 0) {
                viewModel.getCollectArticleList(articleListBean?.currentPage!! - 1, 20)
            } else {
                id = articleListBean?.data?.get(index - 1)?.id!!
                initContent(id)
            }
        } else if (source == 3) {
            if (index == 0) {
                viewModel.getLikeArticleList(articleListBean?.currentPage!! - 1, 20)
            } else {
                id = articleListBean?.data?.get(index - 1)?.id!!
                initContent(id)
            }
        } else {
            if (index == 0) {
                // The fallback source steps its own counter back before fetching.
                currentPage--
                viewModel.getAdNextPage(currentPage)
            } else {
                id = articleListBean?.data?.get(index - 1)?.id!!
                initContent(id)
            }
        }
    }

    /**
     * Moves to the next article. Sources 1 to 3 need a held list, while the fallback source can
     * fetch pages without one.
     */
    private fun nextArticle() {
        isNext = true
        if (articleListBean == null && source < 4) return
        val index = articleListBean?.data?.indexOfFirst { it.id == id }

        if (index != null) {
            // A page shorter than 20 counts as the final page. With 12 items at index 11, the
            // toast is shown; with 20 items at index 19, page currentPage+1 is requested.
            if (index == articleListBean?.data!!.size - 1 && articleListBean?.data!!.size < 20) {
                // The toast wording depends on source.
                ToastUtil.show("没有下一篇" + (if (source == 1 || source == 4) "" else if (source == 2) "收藏的" else "点赞的") + "文章了")
                return
            }
        }
        binding.stateView.showLoading()
        if (source == 1) {
            if (index != null) {
                if (index == articleListBean?.data!!.size - 1) {
                    viewModel.getClassesList(if (type == -1) null else type, if (classesId == -1) null else classesId, articleListBean?.currentPage!! + 1, 20)
                } else {
                    id = articleListBean?.data?.get(index + 1)?.id!!
                    initContent(id)
                }
            }
        } else if (source == 2) {
            if (index != null) {
                if (index == articleListBean?.data!!.size - 1) {
                    viewModel.getCollectArticleList(articleListBean?.currentPage!! + 1, 20)
                } else {
                    id = articleListBean?.data?.get(index + 1)?.id!!
                    initContent(id)
                }
            }
        } else if (source == 3) {
            if (index != null) {
                if (index == articleListBean?.data!!.size - 1) {
                    viewModel.getLikeArticleList(articleListBean?.currentPage!! + 1, 20)
                } else {
                    id = articleListBean?.data?.get(index + 1)?.id!!
                    initContent(id)
                }
            }
        } else {
            // The fallback source moves within the held list when possible. At the last entry, or
            // when there is no list (index null), it increments currentPage and fetches that page.
            if (index != null) {
                if (index != articleListBean?.data!!.size - 1) {
                    id = articleListBean?.data?.get(index + 1)?.id!!
                    initContent(id)
                    return
                }
            }
            currentPage++
            viewModel.getAdNextPage(currentPage)
        }
    }

    override
    fun onPause() {
        super.onPause()
        // Paired with onResume to detect a VIP change made while the screen was in the background.
        userIsVip = UserManager.isVip()
    }

    /**
     * The single load path. It ends any pull-to-refresh as successful before the request, and the
     * result arrives through articleDetailData or onRequestFailed.
     */
    private fun initContent(id: Int) {
        binding.refreshLayout.finishRefresh(true)
        viewModel.getArticleDetail(id)
    }

    /**
     * For a VIP article and a non-VIP reader, puts a 150dp mask at the bottom of the visible body
     * and cuts the web view off there. Otherwise it restores full height.
     */
    private fun showMask(bean: ArticleBean) {
        if (bean.vip == 1 && !UserManager.isVip()) {
            vipMask.setOnClickListener {
                EventUtil.sendEvent("adetail_vip")
                VipBuyDialogActivity.show(7, 6)
            }
            // The 300ms delay gives the new web view time to be laid out, so its height and screen
            // position are available.
            binding.webView.postDelayed({
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(150))
                val location = intArrayOf(0, 0)
                binding.webView.getLocationOnScreen(location)
                // If the on-screen top reads 0, the top of the global visible rect is used
                // instead.
                if (location[1] == 0) {
                    val rect = Rect()
                    binding.webView.getGlobalVisibleRect(rect)
                    location[1] = rect.top
                }
                val vipMaskParent = vipMask.parent
                vipMaskParent?.let {
                    (it as ViewGroup).removeView(vipMask)
                }
                // Example with a 2000px screen and 60px status bar: a 3000px-tall view at top 800
                // gets topMargin 2000-800-60 = 1140, so the mask sits at the screen's bottom edge.
                // A 1000px view with a 450px mask gets topMargin 550, covering its lower part.
                if (binding.webView.measuredHeight > QMUIDisplayHelper.getScreenHeight(this) - QMUIStatusBarHelper.getStatusbarHeight(this)) {
                    layoutParams.topMargin = QMUIDisplayHelper.getScreenHeight(this) - location[1] - QMUIStatusBarHelper.getStatusbarHeight(this)
                } else {
                    layoutParams.topMargin = binding.webView.measuredHeight - QMUIDisplayHelper.dpToPx(150)
                }
                vipMask.layoutParams = layoutParams
                binding.webView.addView(vipMask)
                // The web view ends at the mask's bottom edge, so content below it is hidden.
                binding.webView.layoutParams.height = layoutParams.topMargin + QMUIDisplayHelper.dpToPx(150)
            }, 300)
        } else {
            // Undoes the masked state left by a previous VIP article: a normal touch listener,
            // wrap-content height and no mask.
            binding.scrollView.setOnTouchListener(null)
            binding.webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.webView.removeView(vipMask)
        }
    }

    private fun setBadBtn() {
        var drawable = resources.getDrawable(R.drawable.ic_source_content_bad)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.badBtn.setCompoundDrawables(drawable, null, null, null)
        binding.badBtn.text = "已踩"
    }


    /**
     * Shows the retry view, whose handler re-requests the current id.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        binding.stateView.showRetry()
    }

    /**
     * The custom getter builds a new instance on every read, so initView reads it once into a
     * local.
     */
    private val newWebView: CustomNestedScrollWebView
        get() {
            val customWebView = CustomNestedScrollWebView(this, null)
            val webSettings = customWebView.settings
            //设置自适应屏幕，两者合用
            webSettings.useWideViewPort = true //将图片调整到适合WebView的大小
            webSettings.domStorageEnabled = true //开启 DOM storage API 功能
            webSettings.loadWithOverviewMode = true //缩放至屏幕的大小
            webSettings.setDisplayZoomControls(false)
            customWebView.setScrollBarSize(0)
            // Fills the container, with 15dp margins on the left and right.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(15)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(15)
            customWebView.layoutParams = layoutParams
            return customWebView
        }

    /**
     * The close event is sent after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventUtil.sendEvent("adetail_close")
    }

    companion object {
        // fromNotify is another name callers give source (4 when opened from a notification).
        fun toThis(context: Context, courseId: Int, currentArticleListBean: ArticleListBean?, source: Int = 1, type: Int = -1, classesId: Int = -1, fromNotify: Int = source) {
            // The "source" extra receives fromNotify, so when a caller passes both, fromNotify's
            // value wins. The source parameter only serves as its default.
            ARouter.getInstance()
                    .build("/app/course_detail")
                    .withInt("id", courseId)
                    .withInt("type", type)
                    .withInt("source", fromNotify)
                    .withInt("classesId", classesId)
                    .withParcelable("currentListBean", currentArticleListBean)
                    .navigation(context)
        }

        /**
         * Sends the same extras as toThis, but withTransition(0, 0) removes the enter and exit
         * animations.
         */
        fun toThisNoAnim(context: Context, courseId: Int, currentArticleListBean: ArticleListBean?, source: Int = 1, type: Int = -1, classesId: Int = -1) {
            ARouter.getInstance()
                    .build("/app/course_detail")
                    .withInt("id", courseId)
                    .withInt("type", type)
                    .withInt("source", source)
                    .withInt("classesId", classesId)
                    .withTransition(0, 0)
                    .withParcelable("currentListBean", currentArticleListBean)
                    .navigation(context)
        }
    }
}
