/*
 * Shows one article whose articleType is not 0, and lets the reader move to the previous article
 * (pull to refresh) or the next one (next button) in the list it was opened from. initView reads
 * the id, the held page and the filters from the intent, wires the buttons and two LiveData
 * observers, then loads the detail. Every move ends in initContent, and its result reaches the
 * articleDetailData observer, which fills the views. When the current article sits at the edge of
 * the held page, an adjacent page is requested. The classesListData observer swaps in a page that
 * arrives and picks its first or last article. isNext, set before each move, tells that observer
 * which way the move went.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bradevel.loveknow.utils.RoutePath
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityNewArticleDetailBinding
import com.bradevel.loveknow.model.entity.ArticleBannerBean
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.ui.adapter.ArticleDetailBannerAdapter
import com.bradevel.loveknow.ui.adapter.ArticleTagListAdapter
import com.bradevel.loveknow.ui.dialog.TeacherBottomSheet
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.ui.view.ArticleVipPopupWindow
import com.bradevel.loveknow.ui.view.MyNestedScrollView
import com.bradevel.loveknow.ui.view.MyStateView
import com.bradevel.loveknow.ui.view.ShareDialog
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.StringUtil
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.ArticleDetailViewModel
import com.bradevel.loveknow.viewmodel.TeacherViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Registered with ARouter under RoutePath.NewArticleDetail; the companion helpers build their own
 * path string and pass id, type, source, classesId and currentListBean as extras that initView
 * reads back.
 */
@Route(path = RoutePath.NewArticleDetail)
class NewArticleDetailActivity : BaseActivity() {

    /**
     * Assigned only in getRootView; as lateinit, any use before that throws.
     */
    lateinit var binding: ActivityNewArticleDetailBinding

    /**
     * Lazily created through the shared factory, so it is only built on first use, which happens
     * in initView when the observers are registered.
     */
    val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(ArticleDetailViewModel::class.java)
    }

    //老师
    val teacherViewModel by lazy {
        // Used only from the teacher sheet callback to report a consultation.
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(TeacherViewModel::class.java)
    }

    //文章来源  1 文章列表    2收藏    3已点赞
    var source = 1

    //文章分类，-1 表示不限
    var type = -1

    //课程分类，-1 表示不限
    var classesId = -1

    /**
     * Id of the article on screen; lastArticle, nextArticle and the classesListData observer
     * overwrite it before each initContent, and the like and collect requests use it.
     */
    var id = 0

    //文章是否收藏
    private var isCollect = false

    //文章是否点赞
    private var isLike = false

    //收藏
    private var collectNum = 0

    /**
     * Page counter used only for sources other than 1–3; it starts at 0, so the first move past
     * the end requests page 1 through getAdNextPage.
     */
    private var currentPage = 0

    /**
     * The page of articles the current one belongs to, with its currentPage; null when no list was
     * passed in, which makes moves for sources 1–3 do nothing.
     */
    private var articleListBean: ArticleListBean? = null

    /**
     * VIP state captured in onPause; it stays null until the first pause, so the first onResume
     * never reloads.
     */
    var userIsVip: Boolean? = null

    /**
     * First banner image as decoded by Glide, passed to the share call as the thumbnail; null
     * until that image loads or when there is no banner.
     */
    private var firstBitmap: Bitmap? = null

    override fun getRootView(): View {
        binding = ActivityNewArticleDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * If the user was not VIP when the screen paused but is now (for example after the purchase
     * screen opened from the mask), the article is fetched again so showMask can drop the paywall.
     */
    override fun onResume() {
        super.onResume()
        userIsVip?.let {
            if (!it && UserManager.isVip())
                initContent(id)
        }
    }

    override fun onPause() {
        super.onPause()
        userIsVip = UserManager.isVip()
    }

    /**
     * Order matters: extras are read before any move or load, observers are registered before the
     * final initContent, so the first detail result is not missed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.btnGoTop.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        // The teacher button is hidden on the channel ChannelHelper.isOppo reports; the detail
        // observer repeats this check because it sets visibility again.
        if (ChannelHelper.isOppo()) {
            binding.btnTeacher.visibility = View.GONE
        }
        binding.scrollView.setScrollViewListener(object : MyNestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The go-to-top button stays hidden until the content has scrolled past the title
                // bar's height.
                if (scrollY < binding.titleBarLayout.measuredHeight) {
                    binding.btnGoTop.hide()
                } else {
                    binding.btnGoTop.show()
                }
            }
        })
        binding.stateView.showLoading()
        type = intent.getIntExtra("type", -1)
        classesId = intent.getIntExtra("classesId", -1)
        source = intent.getIntExtra("source", 1)
        id = intent.getIntExtra("id", 0)
        articleListBean = intent.getParcelableExtra("currentListBean")

        val materialHeader = MaterialProgressDrawable(binding.refreshHeader)
        materialHeader.setColorSchemeColors(Color.parseColor("#FFD7F95E"))
        binding.refreshHeader.setProgressDrawable(materialHeader)
        binding.refreshHeader.setDrawableProgressSize(35f)
        binding.refreshLayout.setOnRefreshListener {
            lastArticle()
        }
        // Tags wrap as horizontal chips without their own scrolling, so the outer scroll view
        // handles all scrolling.
        binding.tagList.layoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).setScrollingEnabled(false).build()
        binding.nextBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_xyp")
            nextArticle()
        }
        binding.stateView.setOnRetryClickListener(object : MyStateView.OnRetryClickListener {
            override fun onRetryClick() {
                initContent(id)
            }
        })
        // Receives a fresh page after a move ran off the held one. An empty page means the list
        // has ended in the direction of isNext, so the refresh spinner and loading state are
        // cleared and the current article stays.
        viewModel.classesListData.observe(this, { data ->
            if (data?.data.isNullOrEmpty()) {
                ToastUtil.show(if (isNext) "没有下一篇文章了" else "当前是第一篇")
                binding.refreshLayout.finishRefresh()
                binding.contentTv.visibility = View.VISIBLE
                binding.stateView.showContent()
                return@observe
            }
            // The page number is taken from the old bean before it is replaced, then shifted one
            // step in the move's direction: moving next from page 3 gives the new bean currentPage
            // 4, moving back gives 2.
            val page = articleListBean?.currentPage
            articleListBean = data
            articleListBean?.let {
                page?.let {
                    if (isNext) {
                        articleListBean!!.currentPage = page + 1
                    } else {
                        articleListBean!!.currentPage = page - 1
                    }
                }
            }
            // Going forward lands on the first article of the new page, going back on its last, so
            // the order reads on from the article just left.
            if (isNext) {
                id = articleListBean!!.data!![0].id
            } else {
                id = articleListBean!!.data!!.last().id
            }
            initContent(id)
        })
        // An articleType of 0 is handed to ArticleDetailActivity without animation and this screen
        // closes, passing on the list and filters so paging keeps working there.
        viewModel.articleDetailData.observe(this, { bean ->
            if (bean.articleType == 0) {
                ArticleDetailActivity.toThisNoAnim(this, bean.id, articleListBean, source, type, classesId)
                finish()
                return@observe
            }
            binding.btnTeacher.visibility = if (bean.teacherBean != null && !ChannelHelper.isOppo()) View.VISIBLE else View.GONE
            Glide.with(this).load(bean.teacherBean?.img).into(binding.ivTeacher)
            binding.btnTeacher.setOnClickListener {
                if (bean.teacherBean == null) return@setOnClickListener
                // The callback counts a consultation with code 3 for this article; once it
                // succeeds, the current user's account is marked as having consulted.
                TeacherBottomSheet(this, bean.teacherBean!!, {
                    teacherViewModel.teacherIncrement(3, id) {
                        UserManager.getCurrentUser()?.accountBean?.emotionConsulted = 1
                    }
                }).build().show()
            }
            binding.titleTv.text = bean.title
            binding.contentTv.text = bean.content
            binding.tagList.adapter = ArticleTagListAdapter(bean.categoryList?.toMutableList())
            // showMask runs after the text is set, because in the paywalled case it sizes the text
            // from its measured height.
            showMask(bean)
            initBanner(bean.banner)
            binding.readNumTv.text = "阅读 ${StringUtil.numberFormatW(bean.viewsCount.toLong())}"
            binding.collectBtn.isChecked = bean.isCollect
            collectNum = bean.collectionNum
            // Counts of zero show the action word in place of a number, here and for likes.
            binding.collectBtn.text = if (collectNum == 0) "收藏" else StringUtil.numberFormatW(collectNum.toLong())
            isCollect = bean.isCollect
            isLike = bean.isLike
            binding.goodBtn.isChecked = isLike
            binding.goodBtn.text = if (bean.likeNum == 0) "点赞" else StringUtil.numberFormatW(bean.likeNum.toLong())
            binding.stateView.showContent()
            //普通vip文章显示弹窗
            if (UserManager.isVip() && bean.vip == 1) {
                // A VIP user viewing a VIP article gets a popup below the title bar, offset 20dp.
                ArticleVipPopupWindow(this).showAsDropDown(binding.titleBarLayout, 0, 0, QMUIDisplayHelper.dpToPx(20))
            } else if (UserManager.isVip()) {
                //普通vip banner中包含有vip资源也弹窗
                bean.banner?.forEach {
                    if (it.vip == 1) {
                        ArticleVipPopupWindow(this).showAsDropDown(binding.titleBarLayout, 0, 0, QMUIDisplayHelper.dpToPx(20))
                    }
                }
            }
            binding.shareBtn.setOnClickListener {
                if (bean == null) return@setOnClickListener
                ShareDialog(this).setOnItemClick {
                    val url = "http://m.article-share.example/article/${bean.id}";
                    // firstBitmap goes along as the share thumbnail, so it may still be null if
                    // the first banner image has not loaded.
                    OtherUtils.shareUrl2Wx(url, bean.title!!, bean.content!!, firstBitmap, this, it)
                }.build().show()
            }
        })

        binding.goodBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_zan")
            // The counter changes only inside the success callback. likeNum is changed in place on
            // the LiveData value without posting it again, so the detail observer does not run a
            // second time.
            viewModel.like(id) {
                isLike = !isLike
                viewModel.articleDetailData.value!!.likeNum += if (isLike) 1 else -1
                ToastUtil.show(if (isLike) "点赞成功" else "已取消赞")
                binding.goodBtn.text = if (viewModel.articleDetailData.value!!.likeNum == 0) "点赞" else StringUtil.numberFormatW(viewModel.articleDetailData.value!!.likeNum.toLong())
            }
        }
        binding.collectBtn.setOnClickListener {
            EventUtil.sendEvent("adetail_sc")
            // Toggles the local state after the server accepts; collectNum is kept in this field,
            // not in the bean.
            viewModel.collect(id) {
                isCollect = !isCollect
                ToastUtil.show(if (isCollect) "收藏成功" else "取消收藏成功")
                binding.collectBtn.isChecked = isCollect
                collectNum += if (isCollect) 1 else -1
                binding.collectBtn.text = if (collectNum == 0) "收藏" else StringUtil.numberFormatW(collectNum.toLong())
            }
        }
        // Loads the article whose id came from the intent, or 0 when no id was given.
        initContent(id)
    }

    /**
     * Direction of the last move, read by the classesListData observer to pick the page offset,
     * the article and the toast text.
     */
    private var isNext = true
    /**
     * Moves to the previous article, fetching the previous page when the current one is its first.
     * An id missing from the page (index -1) is treated as the first article. Index 0 on page 0 or
     * 1 is treated as the start of the list. Example: index 0 on page 3 requests page 2 with size
     * 20, while index 5 simply opens the article at index 4.
     */
    private fun lastArticle() {
        isNext = false
        if (articleListBean == null && source < 4) {
            return
        }
        //如果是从列表进来，找出当前文章
        val index = articleListBean?.data?.indexOfFirst { it.id == id }
        if (index == null || index == -1) {
            ToastUtil.show("当前是第一篇")
            binding.refreshLayout.finishRefresh()
            return
        }
        // A page number below 2 at index 0 means there is no earlier page to fetch.
        if (index == 0 && articleListBean!!.currentPage < 2) {
            ToastUtil.show("当前是第一篇")
            binding.refreshLayout.finishRefresh()
            return
        }
        if (source == 1) {
            if (index == 0) {
                // A filter of -1 is sent as null, which drops that filter from the request.
                viewModel.getClassesList(if (type == -1) null else type, if (classesId == -1) null else classesId, articleListBean!!.currentPage - 1, 20)
            } else {
                id = articleListBean!!.data!![index - 1].id
                initContent(id)
            }
        } else if (source == 2) {
            if (index == 0) {
                viewModel.getCollectArticleList(articleListBean!!.currentPage - 1, 20)
            } else {
                id = articleListBean!!.data!![index - 1].id
                initContent(id)
            }
        } else if (source == 3) {
            if (index == 0) {
                viewModel.getLikeArticleList(articleListBean!!.currentPage - 1, 20)
            } else {
                id = articleListBean!!.data!![index - 1].id
                initContent(id)
            }
        } else {
            if (index == 0) {
                currentPage--
                viewModel.getAdNextPage(currentPage)
            } else {
                id = articleListBean!!.data!![index - 1].id
                initContent(id)
            }
        }
    }

    /**
     * Any failed request turns the screen to its retry state; retry reloads the current id.
     */
    override fun onRequestFailed(code: Int, errorMsg: String?) {
        super.onRequestFailed(code, errorMsg)
        binding.stateView.showRetry()
    }

    /**
     * Moves to the next article, fetching the following page when the current one is last on its
     * page. A page shorter than 20 whose last article is showing is the end of the list. Example:
     * with 12 items and index 11 a toast is shown, while with 20 items and index 19 page
     * currentPage+1 is requested.
     */
    private fun nextArticle() {
        isNext = true
        if (articleListBean == null && source < 4) {
            return
        }
        //如果是从列表进来，找出当前文章
        val index = articleListBean?.data?.indexOfFirst { it.id == id }
        if (index != null && index == articleListBean!!.data!!.size - 1 && articleListBean!!.data!!.size < 20) {
            ToastUtil.show("没有下一篇${if (source == 1 || source == 4) "" else if (source == 2) "收藏的" else "点赞的"}文章了")
            return
        }
        // Content is hidden and loading shown before the request, and the detail observer's
        // showContent, or the empty-page branch of the classesListData observer, reveals it again.
        binding.contentTv.visibility = View.INVISIBLE
        binding.stateView.showLoading()
        if (source == 1) {
            if (index != null) {
                if (index == articleListBean!!.data?.size?.minus(1)) {
                    viewModel.getClassesList(if (type == -1) null else type, if (classesId == -1) null else classesId, articleListBean!!.currentPage + 1, 20)
                } else {
                    // If the current id is not in the page, index is -1 and this opens the page's
                    // first article.
                    id = articleListBean!!.data!![index + 1].id
                    initContent(id)
                }
            }
        } else if (source == 2) {
            if (index != null) {
                if (index == articleListBean!!.data?.size?.minus(1)) {
                    viewModel.getCollectArticleList(articleListBean!!.currentPage + 1, 20)
                } else {
                    id = articleListBean!!.data!![index + 1].id
                    initContent(id)
                }
            }
        } else if (source == 3) {
            if (index != null) {
                if (index == articleListBean!!.data?.size?.minus(1)) {
                    viewModel.getLikeArticleList(articleListBean!!.currentPage + 1, 20)
                } else {
                    id = articleListBean!!.data!![index + 1].id
                    initContent(id)
                }
            }
        } else {
            // With no list held, index is null and the next page is requested at once; for
            // example, on the first press with currentPage at 0, page 1 is fetched.
            if (index == null || index == articleListBean!!.data?.size?.minus(1)) {
                currentPage++
                viewModel.getAdNextPage(currentPage)
            } else {
                id = articleListBean!!.data!![index + 1].id
                initContent(id)
            }
        }
    }


    /**
     * Also ends any pull-to-refresh spinner, so every path that loads an article stops it.
     */
    private fun initContent(id: Int) {
        binding.refreshLayout.finishRefresh()
        viewModel.getArticleDetail(id)
    }

    /**
     * Shows the "position/total" counter and sizes the banner from its first image. The adapter
     * and indicator are attached only after that image loads, so the banner stays empty until
     * then, and a missing or empty list leaves it untouched.
     */
    private fun initBanner(banners: List<ArticleBannerBean>?) {
        banners?.run {
            if (banners.isEmpty()) return
            binding.bannerCount.text = "1/${banners.size}"
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    binding.bannerCount.text = "${position + 1}/${banners.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

            // The memory cache is skipped, so the bitmap is decoded again on each call instead of
            // taken from memory.
            Glide.with(this@NewArticleDetailActivity).asBitmap().load(banners[0].img).skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@NewArticleDetailActivity.firstBitmap = resource
                    val ratio = (resource.height.toFloat() / resource.width.toFloat())
                    val screenWidth = QMUIDisplayHelper.getScreenWidth(this@NewArticleDetailActivity).toFloat()
                    // 高度限制在屏宽的 0.5 ~ 1.3 倍之间
                    val bannerHeight = max(min(screenWidth * ratio, 1.3f * screenWidth), screenWidth * 0.5f)
                    val lp = binding.banner.layoutParams
                    lp.height = bannerHeight.roundToInt() + QMUIDisplayHelper.dpToPx(8)
                    binding.banner
                            .addBannerLifecycleObserver(this@NewArticleDetailActivity)
                            .setAdapter(ArticleDetailBannerAdapter(banners.toMutableList()) as BannerAdapter<Nothing, *>?)
                            .setIndicator(CircleIndicator(this@NewArticleDetailActivity))
                }

            })
        }
    }


    /**
     * One mask view is reused for every article, so it is detached from any previous parent before
     * it is placed again.
     */
    private val vipMask: View by lazy {
        View.inflate(this, R.layout.layout_vip_mask, null)
    }

    /**
     * Shows the full text or a cut-off text under a paywall mask. The 100ms delay lets the text be
     * measured after the new content is set.
     */
    private fun showMask(article: ArticleBean) {
        vipMask.parent?.let {
            val parent = it as ViewGroup
            parent.removeView(vipMask)
        }
        vipMask.setOnClickListener {
            VipBuyDialogActivity.show(7, 6)
        }
        binding.contentTv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (article.vip == 1 && !UserManager.isVip()) {

            binding.contentTv.postDelayed({
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(150))
                lp.apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
                vipMask.layoutParams = lp
                // Example: with text measured at 2000px and 150dp equal to 450px, the text is cut
                // to 500 + 450 = 950px and the 150dp mask covers its bottom.
                binding.contentTv.layoutParams.height = (binding.contentTv.measuredHeight * 0.25 + QMUIDisplayHelper.dpToPx(150)).toInt()
                // Removing before adding keeps the mask from being added twice when the same
                // article is shown again.
                binding.contentLayout.removeView(vipMask)
                binding.contentLayout.addView(vipMask)
                binding.contentTv.visibility = View.VISIBLE
            }, 100)
        } else {
            // Full-text case: the content layout goes back to wrapping its children, undoing an
            // earlier paywall.
            binding.contentTv.postDelayed({
                binding.contentTv.text = article.content
                Log.e(TAG, "showMask: ${binding.contentTv.measuredHeight}")
                val lp = binding.contentLayout.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.contentLayout.layoutParams = lp
                binding.contentTv.visibility = View.VISIBLE
            }, 100)
        }
    }

    companion object {
        /**
         * source 1 文章列表  2 收藏   3 点赞
         * fromNotify is another name callers give source (4 when opened from a notification).
         */
        fun toThis(context: Context, courseId: Int, currentArticleListBean: ArticleListBean?, source: Int = 1, type: Int = -1, classesId: Int = -1, fromNotify: Int = source) {
            // The source extra carries fromNotify, which equals source unless the caller passes a
            // different value.
            ARouter.getInstance().build("/app/article_detail")
                    .withInt("id", courseId)
                    .withInt("type", type)
                    .withInt("source", fromNotify)
                    .withInt("classesId", classesId)
                    .withParcelable("currentListBean", currentArticleListBean)
                    .navigation(context)
        }

        /**
         * Same extras as toThis, but withTransition(0, 0) removes the enter and exit animation, so
         * swapping screens does not show a transition.
         */
        fun toThisNoAnim(context: Context, courseId: Int, currentArticleListBean: ArticleListBean?, source: Int = 1, type: Int = -1, classesId: Int = -1) {
            ARouter.getInstance().build("/app/article_detail")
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
