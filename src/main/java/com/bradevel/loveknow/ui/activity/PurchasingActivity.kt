/*
 * Runs the membership purchase screen: after a login check, initView wires the views, observes
 * three LiveData streams from VipBuyViewModel and calls getVipProductList to fill the package
 * list. Choosing a package, or the server marking one with isMain == 1, sets currentVip.
 * updateCheckVip then picks a default pay type, and updatePayTypeUi and initProtocolTv redraw the
 * pay method, subscription note and agreement links from currentVip and currentPayType. The pay
 * button, or the back-press retention dialog built from backVip, calls createOrder, and orderData
 * starts the WeChat or Alipay flow. Completion arrives through the Alipay callback, onNewIntent or
 * onActivityResult, all ending in queryOrder; a paid status updates the cached account, posts a
 * sticky UserInfoUpdateEvent, sets result 88 and closes.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityVipPurchasingBinding
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.adapter.VipBuyDialogPriceListAdapter
import com.bradevel.loveknow.ui.dialog.PurchasingBackDialog
import com.bradevel.loveknow.ui.dialog.RenewalTipDialog
import com.bradevel.loveknow.ui.view.MyNestedScrollView
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.Global
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.VipBuyViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = RoutePath.Purchasing)
class PurchasingActivity : BaseActivity() {

    /**
     * Set in getRootView from the inflated layout; it is lateinit, so reading it before then
     * throws.
     */
    lateinit var binding: ActivityVipPurchasingBinding

    /**
     * Koin builds the view model with this activity passed in as its parameter.
     */
    val viewModel: VipBuyViewModel by viewModel { parametersOf(this) }

    // 当前选中的支付方式 0微信支付 1支付宝支付
    var currentPayType = 0

    /**
     * Holds the last package in the server list that is flagged isMain == 1.
     */
    private var mainVip: Vip? = null

    /**
     * The package the pay button orders; it stays null until the list loads with a main package or
     * the user taps one, and the pay button refuses to order while it is null.
     */
    var currentVip: Vip? = null

    // 第一次选中的套餐位置
    private var mainVipPos = -1
    /**
     * The adapter holds this same list, so it is cleared and refilled in place with
     * notifyDataSetChanged rather than replaced.
     */
    private val products = arrayListOf<Vip>()
    private val vipBuyDialogPriceListAdapter =
        VipBuyDialogPriceListAdapter(products, false)

    override fun getRootView(): View {
        binding = ActivityVipPurchasingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Perpetual VIPs, screens with no retention package (backVip null) and the isHuawei channel
     * leave normally and log member_back. Everyone else gets the retention dialog on the first
     * back press and a plain finish, without the event, on the next one.
     */
    override fun onBackPressed() {
        var isPerpetual = false
        if (UserManager.isVip()) {
            isPerpetual = UserManager.getCurrentUser()?.accountBean?.perpetualVip == 1
        }
        if (isPerpetual) {
            super.onBackPressed()
            EventUtil.sendEvent("member_back")
        } else {
            if (backVip == null || ChannelHelper.isHuawei()) {
                super.onBackPressed()
                EventUtil.sendEvent("member_back")
            } else {
                if (!isShowBackDialog) {
                    showDialog()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * The flag is set before showing, so the next back press finishes instead. Confirming orders
     * backVip with source 11, paying by Alipay when WeChat is missing, otherwise Alipay only for
     * subscriptions (subscribeType 1) and WeChat for the rest. Declining closes with a
     * slide-out-right animation.
     */
    private fun showDialog() {
        isShowBackDialog = true
        PurchasingBackDialog(this, backVip?.outerCoverUrl) { confirm ->
            if (confirm) {
                 if (OtherUtils.hasWx()) {
                    // 如果有微信
                    currentPayType = if (backVip?.subscribeType == 1) 1 else 0
                } else {
                    currentPayType = 1
                }
                // backVip!! holds here because showDialog is reached only from onBackPressed after
                // backVip was checked for null.
                viewModel.createOrder(backVip!!, currentPayType, 11)

            } else {
                finish()
                overridePendingTransition(0, R.anim.slide_out_right)
            }
        }.show()
    }


    override fun onDestroy() {
        window?.setWindowAnimations(R.style.NullAnimationDialog)
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        TrackingHelper.initAdSpark(this)
        TrackingHelper.init("")

        // A logged-out user is sent to login and the method returns early, so no listeners or
        // observers are set up and the product list is never requested on this instance.
        if (!UserManager.isLogin()) {
            OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
            UserManager.toLoginActivity(this)
            return
        }

        // The payfor extra (default 0) is the order source for pay-button orders; the back dialog
        // uses 11 instead.
        val payFor = intent.getIntExtra("payfor", 0)
        initProtocolTv()
        // Grows the top bar by the status bar height and pads its top by the same amount, so the
        // bar's content sits below the status bar while its background extends under it.
        val fl = binding.topBarLayout.layoutParams as RelativeLayout.LayoutParams
        fl.height = fl.height + ImmersionBar.getStatusBarHeight(this)
        binding.topBarLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        vipBuyDialogPriceListAdapter.setOnCheckChangeListener {
            EventUtil.sendEvent("member_xztc")

            // Only the first tapped position is kept.
            if (mainVipPos == -1) {
                mainVipPos = it
            }
            currentVip = products[it]
            updateCheckVip()
        }
        binding.layoutPaytype.setOnClickListener {
            // Flips between 0 and 1, overriding the default that updateCheckVip chose.
            currentPayType = if (currentPayType == 0) 1 else 0
            updatePayTypeUi()
        }
        // 微信客服
        binding.btnCustomerService.setOnClickListener {
            OtherUtils.wxCustomerService()
        }
        // 账号绑定
        binding.btnAccountBind.setOnClickListener {
            val phone = UserManager.getCurrentUser()?.accountBean?.phone
            if (phone.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/bind_phone").navigation()
            } else {
                // Masks the characters at indices 3 to 7 with five asterisks; for example
                // 13812345678 becomes 138*****678.
                val phoneReplace =
                    UserManager.getCurrentUser()?.accountBean?.phone?.replaceRange(3, 8, "*****")
                        .toString()
                ToastUtil.show("已绑定 $phoneReplace")
            }
        }
        // 会员协议
        binding.btnVipAgreement.setOnClickListener {
            WebActivity.toThis(Global.VIP_POLICY_URL, "会员协议")
        }
        // 连续订阅协议
        binding.btnSubscriptionAgreement.setOnClickListener {
            WebActivity.toThis(Global.RENEWAL_AGREEMENT, "连续订阅协议")
        }
        // 连续订阅管理
        binding.btnRenewalManagement.setOnClickListener {
            ARouter.getInstance().build("/app/renewal_management").navigation(this)
        }

        binding.productList.adapter = vipBuyDialogPriceListAdapter

        // 兑换码
        binding.btnExchange.setOnClickListener {
            // Request code 999 makes onActivityResult reload the product list when the page
            // returns.
            ARouter.getInstance().build("/app/web").withString("url", "http://h5.vendor.example/coupon")
                .navigation(this, 999)
        }

        binding.scrollView.setScrollViewListener(object : MyNestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The bar turns opaque white once scrolling passes half its measured height and
                // goes transparent again above that; a 200 px bar switches at scrollY 100.
                if (scrollY >= binding.topBarLayout.measuredHeight / 2) {
                    binding.topBarLayout.setBackgroundColor(Color.WHITE)
                } else {
                    binding.topBarLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        UserManager.loadAvatar(binding.avatarIv)

        val nickname = UserManager.getCurrentUser()?.accountBean?.nickname
        binding.nicknameTv.text = nickname
        // 购买
        binding.payBtn.setOnClickListener {
            val vip = currentVip
            if (vip == null) {
                ToastUtil.show("请选择套餐")
                return@setOnClickListener
            }
            val isSub = vip.subscribeType == 1
            // For an Alipay subscription with the box unchecked, no order is placed unless
            // RenewalTipDialog's callback runs, which ticks the box and then orders.
            if (isSub && currentPayType == 1 && !binding.cbProtocol.isChecked) {
                RenewalTipDialog(this) {
                    binding.cbProtocol.isChecked = true
                    viewModel.createOrder(vip, currentPayType, payFor)
                }.show()
                return@setOnClickListener
            }

            viewModel.createOrder(vip, currentPayType, payFor)
        }
        // The branch reads currentPayType at the moment the order arrives. The Alipay callback
        // ignores its result arguments and always queries the order; the WeChat path relies on
        // onNewIntent or onActivityResult to query it.
        viewModel.orderData.observe(this) {
            if (currentPayType == 0) {
                OtherUtils.wxPay(it.pay!!, 1)
            } else {
                OtherUtils.aliPay(
                    this,
                    it.pays!!
                ) { _, _ ->
                    // 支付宝支付结束后查询订单状态
                    paySuccess()
                }
            }
        }


        // VIPs see the date part of vipExpiredAt (the text before the first space) or the
        // perpetual label; non-VIPs with a past expiry get a days-since-expiry label.
        viewModel.productListData.observe(this) {
            val user = it.user
            if (user != null) {
                if (UserManager.isVip()) {
                    binding.layoutTop.setBackgroundResource(R.drawable.img_purchasing_top_bg)
                    binding.expiredTv.visibility = View.GONE
                    val isOnly =
                        UserManager.getCurrentUser()?.accountBean?.perpetualVip == 0
                    if (isOnly) {
                        binding.timeDescTv.text =
                            "${user.vipExpiredAt?.substringBefore(" ")}到期,购买后有效期顺延"
                    } else {
                        binding.timeDescTv.text = "永久会员"
                    }

                } else {
                    binding.layoutTop.setBackgroundResource(R.drawable.img_purchasing_top_bg_no_vip)
                    binding.timeDescTv.text = "未开通VIP，无法享受会员权益"
                    if (user.vipExpiredAt.isNullOrEmpty()) {
                        binding.expiredTv.visibility = View.GONE
                    } else {
                        try {
                            val now = System.currentTimeMillis()
                            val expire =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.vipExpiredAt)

                            // Integer division by 86,400,000 ms gives whole days since expiry, and
                            // 0 or less becomes 1. The label shows only under 30 days and displays
                            // days + 1; expired 3.5 days ago gives 3, shown as 已过期4天. A parse
                            // failure is swallowed and leaves the label unchanged.
                            var days = (now - (expire?.time ?: 0L)) / (1000 * 60 * 60 * 24)
                            days = if (days <= 0) 1 else days
                            binding.expiredTv.visibility = if (days < 30) View.VISIBLE else View.GONE
                            binding.expiredTv.setText("已过期${days + 1}天")
                        } catch (e: Exception) {
                        }
                    }

                }
            }

            // popVip becomes backVip, which enables the retention dialog, and its cover image is
            // preloaded without disk caching.
            if (it.popVip != null) {
                backVip = it.popVip
                Glide.with(this).load(it.popVip?.outerCoverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).preload()
            }
            val vipList = it.vip
            if (vipList != null) {
                // Each isMain == 1 package becomes current in turn, so the last one wins;
                // updateCheckVip runs for each before the list is refilled.
                for (vip in vipList) {
                    if (vip.isMain == 1) {
                        currentVip = vip
                        mainVip = vip
                        updateCheckVip()
                    }
                }


                products.clear()
                products.addAll(vipList)
                vipBuyDialogPriceListAdapter.notifyDataSetChanged()
            }
        }
        // Only a status above 1 counts as paid; lower statuses do nothing and the screen stays
        // open.
        viewModel.queryOrderData.observe(this) {
            if (it.status > 1) {
                ToastUtil.show("支付成功")

                // Writes the new VIP fields into the cached account in place; the sticky event
                // lets screens created later still receive the update.
                UserManager.getCurrentUser()?.accountBean?.vipExpiredAt = it.vipExpiredAt
                UserManager.getCurrentUser()?.accountBean?.memberVip = 1
                UserManager.getCurrentUser()?.accountBean?.perpetualVip = it.perpetualVip
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())

                // 88 tells a caller waiting for a result (the web page's keyboardPay) that it is paid.
                setResult(88)
                finish()
            }
        }
        viewModel.getVipProductList()
    }


    /**
     * Bounds are set to the intrinsic sizes because setCompoundDrawables draws with whatever
     * bounds a drawable already has. The subscription note shows only for a subscription paid by
     * Alipay, and initProtocolTv reruns because its text depends on the same two values.
     */
    private fun updatePayTypeUi() {
        binding.tvPaytype.text = if (currentPayType == 1) "使用支付宝支付" else "使用微信支付"
        val payDrawable =
            getDrawable(if (currentPayType == 1) R.drawable.ic_paytype_alipay else R.drawable.ic_pay_type_weixin)
        val switchDrawable = getDrawable(R.drawable.ic_paytype_switch)
        payDrawable?.setBounds(0, 0, payDrawable.intrinsicWidth, payDrawable.intrinsicHeight)
        switchDrawable?.setBounds(0, 0, switchDrawable.intrinsicWidth, switchDrawable.intrinsicHeight)
        binding.tvPaytype.setCompoundDrawables(payDrawable, null, switchDrawable, null)
        binding.tvSubscription.text = currentVip?.subscription
        if (currentVip?.subscribeType == 1 && currentPayType == 1) {
            binding.tvSubscription.visibility = View.VISIBLE
        } else {
            binding.tvSubscription.visibility = View.GONE
        }
        initProtocolTv()
    }


    /**
     * 999 returns from the exchange page and reloads the list; 123123 queries the order.
     * resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            viewModel.getVipProductList()
        }
        if (requestCode == 123123) {
            viewModel.queryOrder()
        }
    }

    /**
     * Subscriptions default to Alipay (1) and everything else to WeChat (0). It requires
     * currentVip to be non-null, because the price check dereferences it with !!.
     */
    private fun updateCheckVip() {
        val isSub = currentVip?.subscribeType == 1
        currentPayType = if (isSub) 1 else 0
        updatePayTypeUi()

        // Daily price is price / duration floored to two decimals and printed with two places: 68
        // over 30 days is 2.2666…, shown as 每天仅需2.26元. The recText assignment at the end of this
        // method then replaces this text.
        if (currentVip!!.price != null && currentVip?.duration != null && currentVip?.duration!! > 0) {
            val priceAvg = currentVip?.price!!.toDouble() / currentVip?.duration!!
            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.FLOOR
            binding.payBtnTipTv.text = "每天仅需${String.format("%.2f", df.format(priceAvg).toDouble()) }元"
        }
        binding.couponTitle.text = "${currentVip?.showName}优惠券"
        // The discount is originalPrice minus price with no decimals; 98 and 68 give 已减¥30.
        binding.couponPrice.text =
            "已减¥${String.format("%.0f", currentVip?.price?.toFloat()?.let { price -> currentVip?.originalPrice?.toFloat()?.minus(price) })}"
        binding.payBtnTipTv.visibility = if (currentVip?.recText.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.payBtnTipTv.text = currentVip?.recText
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Set by showDialog and never reset, so the retention dialog appears at most once per activity
     * instance.
     */
    private var isShowBackDialog = false
    /**
     * Retention package taken from popVip; while it is null, back press behaves normally.
     */
    private var backVip: Vip? = null


    /**
     * 支付完成回调
     */
    fun paySuccess() {
        // The result comes back through the queryOrderData observer in initView.
        viewModel.queryOrder()
    }

    /**
     * Only a payResult extra equal to 1 triggers the order query; any other value, or a missing
     * extra, is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val payResult = intent.getIntExtra("payResult", 0)
            if (payResult == 1) {
                paySuccess()
            }
        }
    }

    /**
     * For an Alipay subscription the text includes the auto-renewal agreement and shows the
     * consent checkbox; otherwise paying implies consent. Span lengths 8 and 6 match the character
     * counts of 《自动续费协议》 and 《会员协议》. LinkMovementMethod makes the spans clickable, and the
     * transparent highlight hides the tap colour.
     */
    private fun initProtocolTv() {
        val source =
            if (currentVip?.subscribeType == 1 && currentPayType == 1) "我已阅读并同意《自动续费协议》《会员协议》" else "点击支付即表示已阅读并同意《会员协议》"
        val tvContent = SpannableString(source)
        val autoPos = source.indexOf("《自动续费协议》")
        if (autoPos != -1) {
            val autoRenewalClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.RENEWAL_AGREEMENT, "自动续费协议")
                }
            }
            tvContent.setSpan(autoRenewalClickableSpan, autoPos, autoPos + 8, 0)
        }
        binding.cbProtocol.visibility =
            if (currentVip?.subscribeType == 1 && currentPayType == 1) View.VISIBLE else View.GONE

        val pos = source.indexOf("《会员协议》")
        val vipAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(Global.VIP_POLICY_URL, "会员协议")
            }
        }
        tvContent.setSpan(vipAgreementSpan, pos, pos + 6, 0)
        binding.protocolTv.text = tvContent
        binding.protocolTv.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolTv.highlightColor = Color.TRANSPARENT

    }
}
