/*
 * Plays a looping video, shows one product with its agreement links, and sells it through the
 * shared pay flow. A normal open must pass the MMKV daily gate first, while an open carrying
 * payResult skips it. Products are requested in onResume once the user is logged in; the observer
 * picks the product and pay() places the order, with a renewal tip for subscriptions. The first
 * back press shows HomePurchasingBackDialog, and initProtocolTv is shared with
 * BannerPurchasingActivity.
 */
package com.bradevel.loveknow.ui.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.ActivityHomePurchasingBinding
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.model.event.HomePurchasingBackDialogShowEvent
import com.bradevel.loveknow.ui.dialog.HomePurchasingBackDialog
import com.bradevel.loveknow.ui.dialog.RenewalTipDialog
import com.bradevel.loveknow.utils.Global
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * 首页购买: the paywall MainActivity opens for a logged-out or non-VIP user, at most once a day. It
 * sells the main package (is_main == 1); WeChat pay comes back through WXPayEntryActivity
 * (paySource 2) with "payResult".
 */
@Route(path = RoutePath.HomePurchasing)
class HomePurchasingActivity : PayFlowActivity(2) {
    lateinit var binding: ActivityHomePurchasingBinding
    private var currentVip: Vip? = null
    /**
     * Set by the first back press, so the second one closes the page normally.
     */
    private var isShowBackDialog = false

    override fun getRootView(): View {
        binding = ActivityHomePurchasingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no payResult extra the value is 0 and the page is a fresh open. When the MMKV check
        // returns false the page closes before anything is shown; otherwise the showing is
        // recorded at once.
        if (intent.getIntExtra("payResult", 0) == 0) {
            if (!MMKVUtil.isTodayHomePurchasing()) {
                finish()
                return
            }
            MMKVUtil.setTodayHomePurchasing()
        }
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.home_purchasing}"))
        binding.videoView.setOnPreparedListener { it.isLooping = true }
        // A video that can't play leaves the view empty, with no error dialog
        binding.videoView.setOnErrorListener { _, _, _ -> true }
        binding.videoView.start()
        initProtocolTv(binding.protocolTv, null)
        binding.btnPay.setOnClickListener { pay() }
        binding.btnPaySecond.setOnClickListener { pay() }
        viewModel.productListData.observe(this) {
            // The main package is sold; as in PurchasingActivity the last one with isMain == 1 wins
            currentVip = it.vip?.lastOrNull { vip -> vip.isMain == 1 } ?: it.vip?.firstOrNull()
            currentVip?.let { vip ->
                binding.tvProduct.text = "${vip.showName} ¥${vip.price}"
                initProtocolTv(binding.protocolTv, vip)
            }
        }
        observePayFlow()
    }

    override fun onResume() {
        super.onResume()
        // Products are loaded once there is a login, also after logging in from this page
        if (UserManager.isLogin() && currentVip == null) {
            viewModel.getVipProductList()
        }
    }

    private fun pay() {
        if (!UserManager.isLogin()) {
            UserManager.toLoginActivity(this)
            return
        }
        // Nothing happens until the product list has arrived.
        val vip = currentVip ?: return
        // Subscriptions go to Alipay (1), others to WeChat (0), as in PurchasingActivity
        currentPayType = if (vip.subscribeType == 1) 1 else 0
        if (vip.subscribeType == 1) {
            // A subscription is ordered only once the renewal tip is confirmed.
            RenewalTipDialog(this) { viewModel.createOrder(vip, currentPayType) }.show()
        } else {
            viewModel.createOrder(vip, currentPayType)
        }
    }

    override fun onBackPressed() {
        if (isShowBackDialog) {
            super.onBackPressed()
            return
        }
        // The back dialog shows once; its login button opens the login for a logged-out user
        isShowBackDialog = true
        EventBus.getDefault().post(HomePurchasingBackDialogShowEvent(true))
        HomePurchasingBackDialog(this) { toLogin ->
            if (toLogin && !UserManager.isLogin()) {
                UserManager.toLoginActivity(this)
            }
            // Either choice in the dialog closes the page.
            finish()
        }.show()
    }

    companion object {
        /**
         * The agreement links of the paywalls: the auto-renewal one only for a subscription.
         */
        fun initProtocolTv(protocolTv: TextView, vip: Vip?) {
            val source = if (vip?.subscribeType == 1) "开通即表示已阅读并同意《自动续费协议》《会员协议》" else "开通即表示已阅读并同意《会员协议》"
            val content = SpannableString(source)
            // In the subscription text the auto-renewal title starts at 11 and spans 8 characters,
            // 11 to 19, and the member title follows at 19 to 25. In the plain text the
            // auto-renewal title is absent (-1) and the member title sits at 11 to 17.
            val autoPos = source.indexOf("《自动续费协议》")
            if (autoPos != -1) {
                content.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.toThis(Global.RENEWAL_AGREEMENT, "自动续费协议")
                    }
                }, autoPos, autoPos + 8, 0)
            }
            val pos = source.indexOf("《会员协议》")
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.VIP_POLICY_URL, "会员协议")
                }
            }, pos, pos + 6, 0)
            protocolTv.text = content
            // LinkMovementMethod makes the spans react to taps; the transparent highlight hides
            // the pressed colour.
            protocolTv.movementMethod = LinkMovementMethod.getInstance()
            protocolTv.highlightColor = Color.TRANSPARENT
        }
    }
}
