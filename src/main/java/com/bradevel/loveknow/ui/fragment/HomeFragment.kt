/*
 * Drives the home screen: a banner, an auto-scrolling scenes grid, an icebreaker pager, a rotating
 * search hint and two tabbed article lists, plus a chain of purchase and ad popups. initView
 * registers observers on HomeViewModel and VipBuyViewModel and then calls getData. Each index
 * result refills the sections, is stored in indexData and then calls showUnpaidOrderDowntime. That
 * call falls through to handleVipDiscount, which falls through to showAdDialog, so at most one
 * popup opens at a time. EventBus events refresh the data or flag scene collection, and the
 * payment observers write VIP fields locally before a sticky UserInfoUpdateEvent reloads
 * everything.
 */
package com.bradevel.loveknow.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.hjq.window.EasyWindow
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.databinding.FragmentHomeBinding
import com.bradevel.loveknow.model.entity.AdBannerBean
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.DictData
import com.bradevel.loveknow.model.entity.IndexBean
import com.bradevel.loveknow.model.entity.Order
import com.bradevel.loveknow.model.entity.PayBean
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.model.entity.SearchPlan
import com.bradevel.loveknow.model.entity.UnpaidOrder
import com.bradevel.loveknow.model.event.EventHomeLoadMore
import com.bradevel.loveknow.model.event.EventHomeLoadMoreFinish
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.model.event.EventScenesCollect
import com.bradevel.loveknow.model.event.MainTabPosEvent
import com.bradevel.loveknow.model.event.PayResultEvent
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.activity.ArticleDetailActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.NewArticleDetailActivity
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.ui.adapter.HomeBannerAdapter
import com.bradevel.loveknow.ui.adapter.HomeIcebreakerPagerAdapter
import com.bradevel.loveknow.ui.adapter.HomeScenesAdapter
import com.bradevel.loveknow.ui.dialog.HomeAdDialog
import com.bradevel.loveknow.ui.dialog.HomeVipDiscountDialog
import com.bradevel.loveknow.ui.dialog.UnpaidOrderDialog
import com.bradevel.loveknow.ui.view.HomeGuideComponent
import com.bradevel.loveknow.ui.view.MyNestedScrollView
import com.bradevel.loveknow.ui.view.WelcomePopupWindow
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.HomeViewModel
import com.bradevel.loveknow.viewmodel.VipBuyViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Both view models are resolved through Koin with this fragment as their parameter; the VIP
     * one owns order creation and payment queries.
     */
    val vipBuyViewModel: VipBuyViewModel by viewModel { parametersOf(this) }
    val viewModel: HomeViewModel by viewModel { parametersOf(this) }
    private val easyWindow by lazy { EasyWindow<EasyWindow<*>>(requireActivity()) }
    /**
     * Set to true only in showAdDialog and reset nowhere here, so the home ad dialog opens at most
     * once for each fragment object.
     */
    private var adDialogIsShow = false
    /**
     * autoRefresh fires the refresh listener set in initView, which reloads the index and hints
     * and asks the current article tab to reload.
     */
    fun refresh() {
        binding.refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Lives in the companion, so the value is shared by every HomeFragment; it is true only
         * when the last search plan had ai == 1.
         */
        var aiSearchOpen = false //是否开启了AI搜索
        /**
         * A lazily built shared fragment; newInstance always returns a separate fresh object with
         * an empty arguments bundle.
         */
        val instance: HomeFragment by lazy { HomeFragment() }

        // Accessor form of instance, for callers that use it.
        @JvmName("instanceOf")
        fun getInstance() = instance

        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    /***
     * 当前案例 tab 位置
     */
    private var courseType = 0
    /**
     * The last index result; the unpaid-order, discount and ad flows all read from it, so it must
     * be assigned before showUnpaidOrderDowntime runs.
     */
    var indexData: IndexBean? = null
    /**
     * Guards against posting autoScrollRunnable twice; it is reset in onDestroyView so a new view
     * starts its loop again.
     */
    private var scenesListIsStart = false
    var autoScrollRunnable: AutoScrollRunnable? = null
    private var doSearch = false
    private var searchHintData: SearchHintListBean? = null
    /**
     * True between creating a discount order and getting its pay result; handleUnpaidResult uses
     * it to choose which order to query, then clears it.
     */
    private var isDiscountPay = false
    /**
     * Only one countdown may tick; showUnpaidOrderDowntime cancels the old timer before it builds
     * a new one.
     */
    private var unpaidOrderCountDownTimer: CountDownTimer? = null
    private var unpaidOrderDialog: UnpaidOrderDialog? = null
    /**
     * The unpaid-order dialog opens by itself only the first time; later index loads go straight
     * to the discount flow.
     */
    private var unpaidOrderDialogIsShowed = false
    private var homeVipDiscountDialog: HomeVipDiscountDialog? = null
    /**
     * The order number the user closed in the countdown bar; that order no longer brings the bar
     * back on later loads.
     */
    private var closedUnpaidOrderSn = ""

    /**
     * Being sticky, a login posted before this subscriber registered still arrives and triggers a
     * refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleLogin(eventLogin: EventLogin) {
        binding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        // Opens search with the hint that is on screen now. For example, with 5 hints and
        // currentPos 2, the third keyword and its display text are passed without searching at
        // once; a missing list or an out-of-range position passes an empty keyword.
        binding.searchText.setOnClickListener {
            val list = searchHintData?.list
            if (list != null) {
                val size = list.size
                if (binding.scrollTv.currentPos in 0 until size) {
                    val bean = list[binding.scrollTv.currentPos]
                    ARouter.getInstance()
                        .build("/app/search")
                        .withString("keyword", bean.keyword)
                        .withString("hint", bean.outsideKeyword)
                        .withBoolean("do_search", false)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/app/search")
                        .withString("keyword", "")
                        .navigation()
                }
            } else {
                ARouter.getInstance()
                    .build("/app/search")
                    .withString("keyword", "")
                    .navigation()
            }
            EventUtil.sendEvent("main_search")
        }

        // aiSearchOpen becomes true only when plan.ai equals 1; any other value turns it off.
        viewModel.searchPlan.observe(this) { plan: SearchPlan ->
            aiSearchOpen = plan.ai == 1
        }
        viewModel.getSearchPlan() // 获取是否开启AI搜索

        initCaseTab()//初始化案例部分
        binding.refreshBtn.setOnClickListener {
            ARouter.getInstance().build("/app/article_tab").navigation()
            EventUtil.sendEvent("main_aljcall")
        }
        binding.caseItem.setOnClickListener {
            ARouter.getInstance().build("/app/article_tab").navigation()
            EventUtil.sendEvent("main_aljc")
        }
        binding.loveWordItem.setOnClickListener {
            EventUtil.sendEvent("main_twqh")
            ARouter.getInstance()
                .build("/app/love_word")
                .navigation(requireContext())
        }
        // Logged-out users are sent to login; otherwise a MainTabPosEvent carrying 1 is posted on
        // EventBus.
        binding.scenesItem.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLoginActivity(requireContext())
            } else {
                EventUtil.sendEvent("main_cj")
                val event: MainTabPosEvent = if (requireActivity().packageName != "com.fd.loveknow"
                    && !ChannelHelper.isOppo()
                    && UserManager.isVip()
                ) {
                    MainTabPosEvent(1)
                } else {
                    MainTabPosEvent(1)
                }
                EventBus.getDefault().post(event)
            }
        }
        binding.chatMode0.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLoginActivity(requireContext())
            } else {
                ARouter.getInstance()
                    .build("/app/keyboard_guide")
                    .navigation()
            }
        }
        // layoutEnter and chatModeOppo are mutually exclusive: the first shows on every channel
        // except Oppo and Vivo, and the second only on those two.
        binding.layoutEnter.visibility =
            if (!ChannelHelper.isOppo() && !ChannelHelper.isVivo()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.chatModeOppo.visibility = if (!ChannelHelper.isOppo()
            && !ChannelHelper.isVivo()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.chatModeOppo.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLoginActivity(requireContext())
            } else {
                ARouter.getInstance()
                    .build("/app/keyboard_guide")
                    .navigation()
            }
        }
        binding.chatMode1.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLoginActivity(requireContext())
            } else {
                ARouter.getInstance()
                    .build("/app/Chat")
                    .withInt("mode", 0)
                    .navigation()
            }
        }
        binding.moreScenes.setOnClickListener {
            if (!UserManager.isLogin()) {
                UserManager.toLoginActivity(requireContext())
            } else {
                val event: MainTabPosEvent = if (requireActivity().packageName != "com.fd.loveknow"
                    && !ChannelHelper.isOppo()
                    && UserManager.isVip()
                ) {
                    MainTabPosEvent(1)
                } else {
                    MainTabPosEvent(1)
                }
                EventBus.getDefault().post(event)
                EventUtil.sendEvent("main_cjlistall")
            }
        }
        binding.blackWordItem.setOnClickListener {
            EventUtil.sendEvent("main_hhcd")
            ARouter.getInstance()
                .build("/app/black_word")
                .navigation(requireContext())
        }
        // While no finger is down, each scroll change restarts the 100 ms timer, so the no-login
        // top layout comes back 100 ms after a fling stops. A jump of more than 50 px between two
        // callbacks hides that layout.
        binding.scrollView.setScrollViewListener(object : MyNestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
                if (!isDown) {
                    scrollCountTimer.cancel()
                    scrollCountTimer.start()
                }
                if (abs(y - oldY) > 50) {
                    if ((requireActivity() as MainActivity).getNoLoginTopLayout() != null &&
                        (requireActivity() as MainActivity).getNoLoginTopLayout()!!
                            .visibility == View.VISIBLE
                    ) {
                        (requireActivity() as MainActivity).getNoLoginTopLayout()?.visibility = View.GONE
                    }
                }
            }
        })
        // The listener forwards the event to the scroll view itself and returns that result. A
        // touch keeps the timer stopped, and lifting or cancelling starts it.
        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDown = true
                    scrollCountTimer.cancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    isDown = true
                    scrollCountTimer.cancel()
                }
                MotionEvent.ACTION_UP -> {
                    isDown = false
                    scrollCountTimer.start()
                }
                MotionEvent.ACTION_CANCEL -> {
                    isDown = false
                    scrollCountTimer.start()
                }
            }
            binding.scrollView.onTouchEvent(event)
        }
        // A pull refresh reloads the index and hints and posts EventHomeLoadMore with true for the
        // selected tab; a load-more posts it without that flag. Both are finished by
        // handleLoadMoreFinish.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            EventBus.getDefault()
                .post(EventHomeLoadMore(courseType, true))
        }
        binding.refreshLayout.setOnLoadMoreListener {
            EventBus.getDefault().post(EventHomeLoadMore(courseType))
        }
        // The adapter holds scenesList itself, so the list is refilled in place rather than
        // replaced. Positions wrap with modulo: with 10 scenes, position 23 opens scene 3.
        // jumpMode 0 runs a search by name, and any other mode opens the scene detail.
        val adapter = HomeScenesAdapter(scenesList)
        adapter.setOnItemClickListener { _, _, position ->
            val category = scenesList[position % scenesList.size]
            EventUtil.sendEvent("main_cjlist", category.name)
            if (category.jumpMode == 0) {
                SearchActivity.toThis(requireContext(), category.name!!, type = 1, doSearch = true)
            } else {
                ScenesDetailActivity.toThis(category)
            }
        }
        // Three horizontal rows; auto-measure is turned off for this grid.
        val staggeredGridLayoutManager =
            object : StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL) {
                override fun isAutoMeasureEnabled(): Boolean = false
            }
        binding.rlvScenes.layoutManager = staggeredGridLayoutManager
        binding.rlvScenes.adapter = adapter
        // Nested scrolling is off so dragging the grid does not scroll the outer scroll view.
        binding.rlvScenes.isNestedScrollingEnabled = false
        // A user drag pauses the auto-scroll. When scrolling goes idle while paused, it resumes 5
        // seconds later; if it was never paused, nothing is scheduled.
        binding.rlvScenes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoScrollRunnable?.canScroll = false
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (autoScrollRunnable != null) {
                        if (autoScrollRunnable!!.canScroll) {
                            return
                        }
                        MainScope().launch {
                            delay(5000)
                            autoScrollRunnable!!.canScroll = true
                        }
                    }
                }
            }
        })
        // A status above 1 counts as paid. The countdown is hidden, and VIP is set locally to
        // expire one minute from now (paying at 12:00:00 writes 12:01:00). The sticky
        // UserInfoUpdateEvent then reaches handleUserInfoEvent, which reloads the data.
        vipBuyViewModel.queryUnpaidOrderData.observe(this) { order: Order ->
            if (order.status > 1) {
                ToastUtil.show("支付成功")
                vipBuyViewModel.unpaidPayDone(order.orderSn ?: "", 18)
                binding.layoutDowntime.visibility = View.GONE
                UserManager.getCurrentUser()?.accountBean?.vipExpiredAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(System.currentTimeMillis() + 60 * 1000)
                UserManager.getCurrentUser()?.accountBean?.memberVip = 1
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
            }
        }
        // The same success handling for a plain order query, but without reporting the unpaid
        // order as done or hiding the countdown.
        vipBuyViewModel.queryOrderData.observe(this) { order: Order ->
            if (order.status > 1) {
                ToastUtil.show("支付成功")
                UserManager.getCurrentUser()?.accountBean?.vipExpiredAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(System.currentTimeMillis() + 60 * 1000)
                UserManager.getCurrentUser()?.accountBean?.memberVip = 1
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
            }
        }
        // A created discount order is paid at once; isDiscountPay marks that the next pay result
        // belongs to it.
        vipBuyViewModel.orderData.observe(
            this
        ) { bean: PayBean ->
            isDiscountPay = true
            OtherUtils.wxPay(
                bean.pay!!,
                -1
            )
        }

        // The order matters here. The banner state, ad banner (replaced only when the new list is
        // non-empty) and scenes come first. indexData is assigned before showUnpaidOrderDowntime
        // reads it. isFirst turns false, so every later getIndex call passes false.
        viewModel.indexData.observe(this) { indexData ->
            showPurchasingBanner(purchasingBannerIsExpand, indexData.indulgenceStatus)
            if (!indexData.adBannerList.isNullOrEmpty()) {
                initBanner(indexData.adBannerList)
            }
            binding.refreshLayout.finishRefresh()
            scenesList.clear()
            if (indexData.categoryList != null) {
                scenesList.addAll(indexData.categoryList)
            }
            initScenesView()
            initIcebreakerView(indexData.dictData)
            this.indexData = indexData
            showUnpaidOrderDowntime()
            isFirst = false
        }

        // The runnable must exist before the first index result, because initScenesView posts it.
        autoScrollRunnable = AutoScrollRunnable(binding.rlvScenes)
        autoScrollRunnable!!.canScroll = true
        viewModel.searchHintData.observe(this) { dataList: SearchHintListBean ->
            initSearchHint(dataList)
        }
        // Only a non-empty first string is shown as the welcome popup, and the welcome is then
        // recorded as shown.
        viewModel.homePopupInfo.observe(this) { list: List<String?> ->
            if (!list.isNullOrEmpty() && list[0]?.isNotEmpty() == true) {
                showWelcomeToast(list[0]!!)
                MMKVUtil.setShowWelcome()
            }
        }
        // The first load, made while isFirst is still true.
        getData()
        // Tapping the ticker area outside an item opens search with an empty keyword; item taps
        // use the listener set in initSearchHint.
        binding.scrollTv.setOnClickListener {
            ARouter.getInstance().build("/app/search")
                .withString("keyword", "")
                .navigation()
        }
    }

    // Closed today (setTodayPurchasing), the banner starts folded into its float.
    private var purchasingBannerIsExpand = MMKVUtil.todayPurchasing()

    /**
     * Hidden for VIPs, for logged-out users, or when indulgenceStatus is false. Otherwise the
     * banner is either expanded or folded into its float. A visible countdown forces the folded
     * form: for example, isExpand true with the countdown showing leaves only the float. The float
     * never appears while the discount float is visible.
     */
    private fun showPurchasingBanner(
        isExpand: Boolean,
        indulgenceStatus: Boolean
    ) {
        if (UserManager.isVip() || !indulgenceStatus || !UserManager.isLogin()) {
            binding.viewPurchasing.visibility = View.GONE
            binding.layoutPurchasingFloat.visibility = View.GONE
            return
        }
        if (isExpand) {
            binding.viewPurchasing.visibility = View.VISIBLE
            binding.layoutPurchasingFloat.visibility = View.GONE
        } else {
            binding.viewPurchasing.visibility = View.GONE
            if (binding.floatDiscount.visibility != View.VISIBLE) {
                binding.layoutPurchasingFloat.visibility = View.VISIBLE
            }
        }
        if (binding.layoutDowntime.visibility == View.VISIBLE) {
            binding.viewPurchasing.visibility = View.GONE
            if (binding.floatDiscount.visibility != View.VISIBLE) {
                binding.layoutPurchasingFloat.visibility = View.VISIBLE
            }
        }
        binding.viewPurchasing.setOnClickListener {
            ARouter.getInstance().build("/app/purchasing_banner")
                .withInt("payfor", 16)
                .navigation(requireActivity(), 1031)
        }
        Glide.with(this).load(R.drawable.pic_purchasing_float_qixi).into(binding.viewPurchasingFloat)
        // Slides the banner right by the full parent width in 300 ms, with no vertical move. When
        // the slide ends, the banner is hidden, today's close is recorded and the float takes its
        // place.
        val translateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            )
        translateAnimation.duration = 300
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.viewPurchasing.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.viewPurchasing.visibility = View.GONE
                MMKVUtil.setTodayPurchasing()
                if (binding.floatDiscount.visibility != View.VISIBLE) {
                    binding.layoutPurchasingFloat.visibility = View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Closing also clears purchasingBannerIsExpand, so later index loads keep the banner
        // folded.
        binding.btnPurchasingClose.setOnClickListener {
            purchasingBannerIsExpand = false
            binding.viewPurchasing.startAnimation(translateAnimation)
        }
        binding.layoutPurchasingFloat.setOnClickListener {
            ARouter.getInstance().build("/app/purchasing_banner")
                .withInt("payfor", 16)
                .navigation(requireActivity(), 1031)
        }
    }

    /**
     * The ticker shows each outsideKeyword, and any null there throws. Tapping an item passes the
     * keyword at the same position to search, which does not run on its own. The search button
     * passes the visible keyword with do_search true, or null when currentPos is out of range.
     */
    private fun initSearchHint(dataList: SearchHintListBean) {
        searchHintData = dataList
        val strings: MutableList<String> = ArrayList()
        dataList.list?.let { list ->
            strings.addAll(list.map { it.outsideKeyword!! })
        }
        binding.scrollTv.setTextList(strings)
        binding.scrollTv.setOnItemClickListener { position ->

            ARouter.getInstance()
                .build("/app/search")
                .withString("keyword", dataList.list?.get(position)?.keyword)
                .withString("hint", dataList.list?.get(position)?.outsideKeyword)
                .withBoolean("do_search", false)
                .navigation()
            EventUtil.sendEvent("main_search")
        }
        binding.searchBtn.setOnClickListener {

            ARouter.getInstance()
                .build("/app/search")
                .withString("keyword", dataList.list?.getOrNull(binding.scrollTv.currentPos)?.keyword)
                .withBoolean("do_search", true)
                .navigation()
            EventUtil.sendEvent("main_search")
        }
    }

    /**
     * jumpMode chooses the target: 1 and 2 open the two article detail screens, 4 loads a class by
     * name, 6 opens the teacher page and 7 switches main tab. Any other mode opens linkUrl in the
     * web view, but only for logged-in users and a non-empty link.
     */
    private fun initBanner(adBannerList: List<AdBannerBean>) {
        val adapter = HomeBannerAdapter(adBannerList.toMutableList())
        adapter.setOnBannerListener { data, _ ->
            EventUtil.sendEvent("main_banner")
            if (data.jumpMode == 1) {
                ArticleDetailActivity.toThis(requireContext(), data.classesId!!, null, 4)
            } else if (data.jumpMode == 2) {
                NewArticleDetailActivity.toThis(requireContext(), data.classesId!!, null, 4)
            } else if (data.jumpMode == 4) {
                // For jumpMode 4, linkUrl is used as an activity class name. A name that cannot be
                // loaded opens nothing.
                try {
                    startActivity(Intent(getContext(), Class.forName(data.linkUrl ?: "")))
                } catch (e: ClassNotFoundException) {
                }
            } else if (data.jumpMode == 6) {
                ARouter.getInstance().build("/app/teacher_detail")
                    .withInt("id", data.classesId!!)
                    .navigation()
            } else if (data.jumpMode == 7) {
                // tab counts from 1 while the event position counts from 0: tab 3 posts 2, and a
                // missing tab posts 0.
                EventBus.getDefault().post(MainTabPosEvent((data.tab ?: 1) - 1))
            } else {
                if (!UserManager.isLogin()) {
                    UserManager.toLoginActivity(requireContext())
                } else {
                    if (!data.linkUrl.isNullOrEmpty()) {
                        WebActivity.toThis(data.linkUrl, null)
                    }
                }
            }
        }
        // Each index load builds a new adapter and turns on looping.
        binding.topBanner.isAutoLoop(true).setAdapter(adapter)
    }

    /**
     * Runs only with an activity package whose id is not 0, and the float image depends on
     * activityType (1 or any other). The dialog is built once and keeps the package it was built
     * with. If the stored flag says not to show it now, the ad dialog and the discount float
     * appear instead. Otherwise the dialog opens only while the home tab (position 0) is current.
     * Without a package, the flow goes straight to the ad dialog.
     */
    private fun handleVipDiscount() {
        if ((indexData?.userActivityPkg != null) && (indexData?.userActivityPkg?.id != 0)) {
            binding.ivFloatDiscountBack.setImageResource(
                if (indexData?.userActivityPkg?.activityType == 1) {
                    R.drawable.ic_float_discount_renewal
                } else {
                    R.drawable.ic_float_discount_old
                }
            )

            // The float opens the dialog on demand. The three lambdas are: buy (create the order
            // and pause fast search), close (restore fast search, show the float, then the ad
            // dialog), and a third one that hides the float.
            binding.floatDiscount.setOnClickListener {
                if (homeVipDiscountDialog == null) {
                    homeVipDiscountDialog = HomeVipDiscountDialog(
                        requireContext(),
                        indexData?.userActivityPkg!!,
                        {
                            (activity as BaseActivity).setHandleFastSearch(false)
                            vipBuyViewModel.createOrder(
                                indexData?.userActivityPkg?.id!!.toString(),
                                0,
                                20
                            )
                        },
                        {
                            (activity as BaseActivity).setHandleFastSearch(true)
                            binding.floatDiscount.visibility = View.VISIBLE
                            showAdDialog()
                        })
                    {
                        binding.floatDiscount.visibility = View.GONE
                    }
                }
                // isAdded keeps the same DialogFragment from being shown twice.
                if (homeVipDiscountDialog?.isAdded != true) {
                    homeVipDiscountDialog?.show(childFragmentManager, "")
                }
            }

            if (!MMKVUtil.homeVipDiscountShow() && homeVipDiscountDialog?.isVisible != true) {
                showAdDialog()
                binding.floatDiscount.visibility = View.VISIBLE
                binding.layoutPurchasingFloat.visibility = View.GONE
                return
            }
            if (homeVipDiscountDialog == null) {
                homeVipDiscountDialog = HomeVipDiscountDialog(
                    requireContext(),
                    indexData?.userActivityPkg!!,
                    {
                        (activity as BaseActivity).setHandleFastSearch(false)
                        vipBuyViewModel.createOrder(
                            indexData?.userActivityPkg?.id!!.toString(),
                            0,
                            20
                        )
                    },
                    {
                        (activity as BaseActivity).setHandleFastSearch(true)
                        binding.floatDiscount.visibility = View.VISIBLE
                        showAdDialog()
                    })
                {
                    binding.floatDiscount.visibility = View.GONE
                }
            }
            if ((requireActivity() as MainActivity).currentPos == 0) {
                // The show time is recorded before the dialog opens, and homeVipDiscountShow reads
                // it on later passes.
                MMKVUtil.setHomeVipDiscountShowTime()
                if (homeVipDiscountDialog?.isAdded != true) {
                    Throwable().printStackTrace()
                    homeVipDiscountDialog?.show(childFragmentManager, "")
                }
            }
        } else {
            binding.floatDiscount.visibility = View.GONE
            showAdDialog()
        }
    }

    /**
     * Removing the sticky event first means each pay result is handled once. On result 1, a
     * non-discount payment with an unpaid order queries that order. Otherwise the discount dialog
     * closes, the index reloads and the general order query runs. The ad dialog is tried in every
     * case.
     */
    @Subscribe(sticky = true)
    fun handleUnpaidResult(payResultEvent: PayResultEvent) {
        EventBus.getDefault().removeStickyEvent(payResultEvent)
        if (payResultEvent.result == 1) {
            if (!isDiscountPay && indexData?.unpaidOrder != null) {
                vipBuyViewModel.queryOrder(indexData?.unpaidOrder!!)
            } else {
                homeVipDiscountDialog?.dismiss()
                viewModel.getIndex(false)
                vipBuyViewModel.queryOrder()
            }
            isDiscountPay = false
        }
        showAdDialog()
    }

    /**
     * Runs when there is an unpaid order with a number the user has not closed, and the user's
     * perpetualVip is at most 0 (missing counts as 0). Otherwise it hides the countdown and moves
     * on to the discount flow.
     */
    fun showUnpaidOrderDowntime() {
        if (indexData?.unpaidOrder != null && !indexData?.unpaidOrder?.orderSn.isNullOrEmpty()
            && indexData?.unpaidOrder?.orderSn != closedUnpaidOrderSn
            && (UserManager.getCurrentUser()?.accountBean?.perpetualVip
                ?: 0) <= 0
        ) {
            if (binding.viewPurchasing.visibility == View.VISIBLE) {
                binding.layoutPurchasingFloat.visibility = View.VISIBLE
                binding.viewPurchasing.visibility = View.GONE
            }
            // A single dialog object is reused and new orders are pushed into it. Its callback
            // pays when given true and moves on to the discount flow when given false.
            if (unpaidOrderDialog == null) {
                unpaidOrderDialog = UnpaidOrderDialog(
                    requireContext(),
                    indexData?.unpaidOrder!!
                ) {
                    if (it) {
                        unpaidPay(indexData?.unpaidOrder!!)
                    } else {
                        handleVipDiscount()
                    }
                }
            } else {
                unpaidOrderDialog?.setNewOrder(indexData?.unpaidOrder!!)
            }
            // Popups are shown only while the home tab (position 0) is current.
            if ((requireActivity() as MainActivity).currentPos == 0) {
                if (!unpaidOrderDialogIsShowed) {
                    unpaidOrderDialogIsShowed = true
                    unpaidOrderDialog?.show()
                } else if (unpaidOrderDialog?.isShowing != true) {
                    handleVipDiscount()
                }
            }
            binding.layoutDowntime.setOnClickListener {
                unpaidOrderDialog?.show()
            }
            binding.btnDowntimeClose.setOnClickListener {
                closedUnpaidOrderSn = indexData?.unpaidOrder?.orderSn!!
                binding.layoutDowntime.visibility = View.GONE
            }
            // The order expires 24 hours after createAt. With 3,723,000 ms left, a tick shows 01
            // hours, 02 minutes and 03 seconds. When time runs out, or is already out, the bar
            // stays hidden.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(indexData?.unpaidOrder!!.createAt)
            unpaidOrderCountDownTimer?.cancel()
            unpaidOrderCountDownTimer = null
            if (date != null) {
                // 未支付订单在创建 24 小时后失效
                val time = date.time + 24 * 60 * 60 * 1000
                if (time - System.currentTimeMillis() > 0) {
                    binding.layoutDowntime.visibility = View.VISIBLE
                    unpaidOrderCountDownTimer =
                        object : CountDownTimer(time - System.currentTimeMillis(), 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                val hhLeft = ((millisUntilFinished) / (1000 * 60 * 60))
                                val mmLeft = (((millisUntilFinished) % (1000 * 60 * 60)) / (1000 * 60))
                                val ssLeft = (((millisUntilFinished) % (1000 * 60)) / 1000)
                                binding.tvHours.text = String.format("%02d", hhLeft)
                                binding.tvMinute.text = String.format("%02d", mmLeft)
                                binding.tvSecond.text = String.format("%02d", ssLeft)
                            }

                            override fun onFinish() {
                                binding.layoutDowntime.visibility = View.GONE
                            }
                        }
                    unpaidOrderCountDownTimer!!.start()
                }
            }
            return
        }
        binding.layoutDowntime.visibility = View.GONE
        handleVipDiscount()
    }

    /**
     * A pay payload has priority over the pays string. For pays, only the result code "9000" leads
     * to an order query; any other code shows msg, and the ad dialog follows either way. With
     * neither, the countdown bar is hidden.
     */
    private fun unpaidPay(order: UnpaidOrder) {
        if (order.pay != null) {
            OtherUtils.wxPay(order.pay!!, -1)
        } else {
            if (!order.pays.isNullOrEmpty()) {
                OtherUtils.aliPay(requireActivity(), order.pays) { code, msg ->
                    if (code == "9000") {
                        vipBuyViewModel.queryOrder(order)
                    } else {
                        ToastUtil.show(msg)
                    }
                    showAdDialog()
                }
            } else {
                binding.layoutDowntime.visibility = View.GONE
            }
        }
    }

    /**
     * Needs a logged-in user, popup data, the home tab as current, the stored ad permission and no
     * earlier showing. The flag is set before show is called.
     */
    internal fun showAdDialog() {
        if (UserManager.isLogin() && indexData?.homePopupData != null
            && (requireActivity() as MainActivity).currentPos == 0
            && MMKVUtil.isShowHomeAd() && !adDialogIsShow
        ) {
            HomeAdDialog(requireContext()).setAdData(indexData?.homePopupData!!).apply {
                adDialogIsShow = true
            }.show()
        }
    }

    /**
     * Ends the load-more spinner with the reported success and sets whether more data can be
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLoadMoreFinish(event: EventHomeLoadMoreFinish) {
        binding.refreshLayout.finishLoadMore(event.success)
        binding.refreshLayout.setNoMoreData(event.noMoreData)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Resetting scenesListIsStart lets the next view post its own scroll loop, and both timers are
     * stopped so they do not touch a view that is gone.
     */
    override fun onDestroyView() {
        scenesListIsStart = false
        super.onDestroyView()
        unpaidOrderCountDownTimer?.cancel()
        scrollCountTimer.cancel()
    }

    /**
     * For request code 123123, the unpaid order held by the view model, if any, is queried again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123123) {
            viewModel.unpaidOrder.value?.let {
                vipBuyViewModel.queryOrder(it)
            }
        }
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView at child 0. Giving it 30 dp side padding
     * without clipping lets the neighbouring pages show. Starting at Int.MAX_VALUE / 2 allows
     * swiping both ways; with 4 items, that page maps to item 3 through the modulo in the click
     * handler.
     */
    private fun initIcebreakerView(dictData: List<DictData>?) {
        val adapter = HomeIcebreakerPagerAdapter(dictData?.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            EventUtil.sendEvent("main_hhcdlist")
            ARouter.getInstance()
                .build("/app/black_word")
                .withInt("id", dictData!![position % dictData.size].id!!)
                .navigation()
        }
        binding.icebreakerViewPager.adapter = adapter
        val recyclerView: RecyclerView = binding.icebreakerViewPager.getChildAt(0) as RecyclerView
        recyclerView.let {
            it.isNestedScrollingEnabled = false
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            it.clipToPadding = false
            val padding = QMUIDisplayHelper.dp2px(requireContext(), 30)
            it.setPadding(padding, 0, padding, 0) //设置RecyclerView 内边距
        }
        binding.icebreakerViewPager.setCurrentItem(Int.MAX_VALUE / 2, false)
    }


    /**
     * Updates the collect flag of matching scenes in place without notifying the adapter, so the
     * change shows when items are bound again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleScenesLike(like: EventScenesCollect) {
        scenesList.forEach {
            if (it.id == like.id) {
                it.collect = like.isCollect
            }
        }
    }

    /**
     * A new index result scrolls the grid back to the start and redraws it. The loop is posted
     * only once per view.
     */
    private fun initScenesView() {
        binding.rlvScenes.layoutManager?.scrollToPosition(0)
        binding.rlvScenes.adapter?.notifyDataSetChanged()
        if (!scenesListIsStart) {
            binding.rlvScenes.postDelayed(autoScrollRunnable, 1)
            scenesListIsStart = true
        }
        canAutoScroll = true
    }

    /**
     * 是否可以自动滚动
     */
    var canAutoScroll = true

    /**
     * Each run reposts itself 1 ms later; the fragment removes it on stop (which comes before any
     * view destroy) and posts it again on start. It is started only once (see scenesListIsStart),
     * because a second post would add a second loop and double the speed.
     * canScroll only pauses the 3 px step; the loop keeps running.
     */
    class AutoScrollRunnable(val recyclerView: RecyclerView) : Runnable {
        var canScroll = true

        // Accessor form of canScroll, for callers that use it.
        @JvmName("canScrollOf")
        fun setCanScroll(scroll: Boolean) {
            canScroll = scroll
        }

        override fun run() {
            if(canScroll){
                recyclerView.scrollBy(3, 0)
            }
            recyclerView.postDelayed(this, 1)
        }
    }

    /**
     * Sticky, so the event this fragment posts after a payment, or an earlier one, leads to a full
     * reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleUserInfoEvent(event: UserInfoUpdateEvent) {
        getData()
    }

    private fun showGuideView(itemView: View) {
        if (!MMKVUtil.homeGuide()) return
        var guide: Guide? = null
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setAlpha(191)
            .setAutoDismiss(false)
            .setOverlayTarget(true)
            .setOutsideTouchable(false)
        builder.addComponent(HomeGuideComponent {
            guide?.dismiss()
        })
        guide = builder.createGuide()
        guide?.setShouldCheckLocInWindow(true)
        guide?.show(context as Activity)
    }

    /**
     * getIndex receives isFirst, which is true only until the first index result arrives.
     */
    private fun getData() {
        viewModel.getSearchHint(1, 5)
        viewModel.getIndex(isFirst)
    }

    private var isFirst = true
    /**
     * Shared with the scenes adapter and filled in place by the index observer.
     */
    private val scenesList: MutableList<Category> = ArrayList()

    /**
     * Tabs 0 and 1 map to the two article list fragments with types 0 and 1. The first tab is
     * added as selected before the listener exists, so the start state is set by the transaction
     * below and not by onTabSelected. That transaction adds fragment 1 hidden and fragment 0
     * visible, which matches courseType 0.
     */
    private fun initCaseTab() {
        val fragments = arrayListOf(
            HomeArticleListFragment.newInstance(0),
            HomeArticleListFragment.newInstance(1)
        )
        var transaction: FragmentTransaction? = null
        val view = View.inflate(context, R.layout.tab_home_case, null)
        binding.tabCase.addTab(
            binding.tabCase.newTab().setCustomView(view),
            true
        )
        View.inflate(context, R.layout.tab_home_case, null).apply {
            this.findViewById<TextView>(R.id.titleTv).text = "优质案例"
            binding.tabCase.addTab(
                binding.tabCase.newTab().setCustomView(this)
            )
        }
        binding.tabCase.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching tabs resets the no-more-data state and swaps the visible fragment
            // synchronously with commitNow.
            override fun onTabSelected(tab: TabLayout.Tab) {
                EventUtil.sendEvent("main_aljctab")
                courseType = tab.position
                binding.refreshLayout.setNoMoreData(false)
                transaction = childFragmentManager.beginTransaction()
                if (courseType == 1) {
                    transaction?.hide(fragments[0])
                        ?.show(fragments[1])
                        ?.commitNow()
                } else {
                    transaction?.hide(fragments[1])
                        ?.show(fragments[0])
                        ?.commitNow()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        transaction = childFragmentManager.beginTransaction()
            .add(binding.courseContainer.id, fragments[1])
            .hide(fragments[1])
            .add(binding.courseContainer.id, fragments[0])
        transaction?.commitNow()
    }

    /**
     * Removing the callbacks stops the scroll loop while the screen is hidden; onStart posts it
     * again.
     */
    override fun onStop() {
        canAutoScroll = false
        binding.rlvScenes.removeCallbacks(autoScrollRunnable)
        binding.scrollTv.stopAutoScroll()
        super.onStop()
        Log.e(TAG, "onStop: ")
    }

    /**
     * Coming back reloads the index, but not before the first load. The scroll loop is reposted
     * only if it had already started.
     */
    override fun onStart() {
        super.onStart()
        if (!isFirst) {
            viewModel.getIndex(false)
        }
        if (scenesListIsStart) {
            binding.rlvScenes.postDelayed(autoScrollRunnable, 1)
        }
    }

    /**
     * A logged-in user without popText triggers a server request for the popup text. With popText
     * on the home tab, the text is cleared from the user, newUser is reset and the user is saved
     * before the popup shows, so it appears once.
     */
    override fun onResume() {
        super.onResume()
        binding.scrollTv.startAutoScroll()
        if (UserManager.isLogin()) {
            if (UserManager.getCurrentUser()?.accountBean?.popText.isNullOrEmpty()) {
                viewModel.getHomePopInfo()
            } else if (!UserManager.getCurrentUser()?.accountBean?.popText.isNullOrEmpty() &&
                (requireActivity() as MainActivity).currentPos == 0) {
                val popText = UserManager.getCurrentUser()?.accountBean?.popText
                UserManager.getCurrentUser()?.accountBean?.let {
                    it.popText = null
                    it.newUser = null
                    UserManager.updateUserInfo(it)
                    MMKVUtil.setShowWelcome()
                    showWelcomeToast(popText!!)
                }
            }
        }
    }

    /**
     * Runs 100 ms in total; onTick does nothing, and only the end matters, when the no-login top
     * layout becomes visible again.
     */
    private val scrollCountTimer = object : CountDownTimer(100, 1) {
        override fun onFinish() {
            (requireActivity() as MainActivity).getNoLoginTopLayout()?.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }
    /**
     * True while a finger is on the scroll view; scroll changes then leave the timer stopped.
     */
    private var isDown = false


    /**
     * Failures after detaching are ignored, and any exception from finishRefresh is dropped.
     */
    override fun onRequestFailed(code: Int, msg: String) {
        if (isDetached) {
            return
        }
        super.onRequestFailed(code, msg)
        try {
            binding.refreshLayout.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)

    /**
     * The popup is anchored to the search box and posted 50 ms later.
     */
    private fun showWelcomeToast(text: String) {
        binding.scrollView.postDelayed({
            WelcomePopupWindow(requireActivity(), text)
                .show(binding.searchText)
        }, 50)
    }
}
