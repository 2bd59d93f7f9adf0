/*
 * Loads the product list and lets the user pick a package. The package's type also fixes the
 * payment type. The order is then started through the pay flow inherited from PayFlowActivity.
 * Picking from the list, the buy button, the back-press offer and the renewal confirmation all
 * lead to the same createOrder call. currentVip, currentPayType and cbProtocol must therefore
 * agree before buyBtn runs.
 */
package com.bradevel.loveknow.ui.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.bradevel.loveknow.databinding.ActivityVipBuyDialogBinding
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.model.entity.VipBenefitBean
import com.bradevel.loveknow.ui.activity.HomePurchasingActivity
import com.bradevel.loveknow.ui.activity.PayFlowActivity
import com.bradevel.loveknow.ui.adapter.VipBuyDialogBannerAdapter
import com.bradevel.loveknow.ui.adapter.VipBuyDialogPriceListAdapter
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The paywall sheet shown over the screen that needs VIP. Extras: "payFor" (the order's payfor)
 * and "position" (the benefit the banner starts on). WeChat pay comes back through
 * WXPayEntryActivity (paySource 0) with "payResult"; a paid order closes it with result 88.
 */
@Route(path = RoutePath.VipBuyDialog)
class VipBuyDialogActivity : PayFlowActivity(0) {
    lateinit var binding: ActivityVipBuyDialogBinding
    /**
     * The selected package. It stays null until the user picks one or accepts the back-press
     * offer, and the buy button will not order while it is null.
     */
    private var currentVip: Vip? = null
    /**
     * The package offered on the first close; when there is none, back closes the sheet at once.
     */
    private var mainVip: Vip? = null
    /**
     * Set once the offer has been shown, so a second close leaves without asking again.
     */
    private var isShowBackDialog = false
    private var backDialog: QMUIDialog? = null
    /**
     * The backing list is shared with priceListAdapter, so it is refilled in place and the adapter
     * notified, never replaced.
     */
    private val products = arrayListOf<Vip>()
    private val priceListAdapter = VipBuyDialogPriceListAdapter(products)

    override fun getRootView(): View {
        binding = ActivityVipBuyDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Not logged in: the login screen opens and this sheet closes before any product or order
        // request is made.
        if (!UserManager.isLogin()) {
            UserManager.toLoginActivity(this)
            finish()
            return
        }
        // Defaults to 1 when the caller gave no payFor.
        val payFor = intent.getIntExtra("payFor", 1)
        // With an endless loop the banner's first real page is 1
        binding.picBanner.setStartPosition(intent.getIntExtra("position", 0) + 1)
            .addBannerLifecycleObserver(this)
            .setAdapter(VipBuyDialogBannerAdapter(VipBenefitBean.getVipBuyDialogList()))
        binding.closeBtn.setOnClickListener { onBackPressed() }
        binding.outlineArea.setOnClickListener { onBackPressed() }
        priceListAdapter.setOnCheckChangeListener {
            currentVip = products[it]
            updateCheckVip()
        }
        binding.priceRlv.adapter = priceListAdapter
        binding.buyBtn.setOnClickListener {
            val vip = currentVip
            if (vip == null) {
                ToastUtil.show("请选择套餐")
                return@setOnClickListener
            }
            // A subscription paid through Alipay needs the renewal box ticked, as in PurchasingActivity
            if (vip.subscribeType == 1 && currentPayType == 1 && !binding.cbProtocol.isChecked) {
                // The order is created only from the dialog's confirm button, after the box is
                // ticked; cancelling creates nothing.
                RenewalTipDialog(this) {
                    binding.cbProtocol.isChecked = true
                    viewModel.createOrder(vip, currentPayType, payFor)
                }.show()
                return@setOnClickListener
            }
            viewModel.createOrder(vip, currentPayType, payFor)
        }
        viewModel.productListData.observe(this) {
            // When several packages are marked main, the last one in the list is the one offered.
            mainVip = it.vip?.lastOrNull { vip -> vip.isMain == 1 }
            products.clear()
            products.addAll(it.vip ?: emptyList())
            priceListAdapter.notifyDataSetChanged()
        }
        observePayFlow()
        // The product request goes out only after all observers are attached.
        viewModel.getVipProductList()
    }

    /**
     * Subscriptions go to Alipay (1), others to WeChat (0), as in PurchasingActivity.
     */
    private fun updateCheckVip() {
        val vip = currentVip ?: return
        val isSubAlipay = vip.subscribeType == 1
        currentPayType = if (isSubAlipay) 1 else 0
        binding.cbProtocol.visibility = if (isSubAlipay) View.VISIBLE else View.GONE
        binding.tvSubscription.visibility = if (isSubAlipay) View.VISIBLE else View.GONE
        binding.tvSubscription.text = vip.subscription
        // A missing price, or a duration of 0 or less, leaves the daily price blank instead of
        // dividing.
        if (vip.price != null && vip.duration != null && vip.duration > 0) {
            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.FLOOR
            // The quotient is floored to two places and then padded. Price 30 over 7 days is
            // 4.2857…, floored to "4.28" and shown as 每天仅需4.28元. Price 10 over 4 days gives "2.5",
            // shown as 2.50.
            binding.dayPriceTv.text = "每天仅需${String.format("%.2f", df.format(vip.price.toDouble() / vip.duration).toDouble())}元"
        } else {
            binding.dayPriceTv.text = ""
        }
        HomePurchasingActivity.initProtocolTv(binding.protocolTv, vip)
    }

    /**
     * The first close offers the main package once more (PurchasingDialogBackDialog), except on
     * the Huawei channel, as PurchasingActivity does with its retention offer.
     */
    override fun onBackPressed() {
        val vip = mainVip
        // Back leaves directly on a second close, when there is no main package, or on the channel
        // ChannelHelper.isHuawei reports.
        if (isShowBackDialog || vip == null || ChannelHelper.isHuawei()) {
            super.onBackPressed()
            return
        }
        isShowBackDialog = true
        backDialog = PurchasingDialogBackDialog(this).apply {
            mainVip = vip
            btnClickListener = { confirm ->
                backDialog?.dismiss()
                if (confirm) {
                    // Accepting selects the main package and refreshes the payment type and
                    // protocol views. It then runs the buy button's own checks, the renewal box
                    // included.
                    currentVip = vip
                    updateCheckVip()
                    binding.buyBtn.performClick()
                } else {
                    finish()
                }
            }
        }.show()
    }

    /** Paid: result 88 tells the caller (the web page's startPay) to refresh. */
    override fun onPaid() {
        setResult(88)
        finish()
    }

    companion object {
        /**
         * Opens the sheet over the current screen. payFor goes to the order; position is the
         * benefit of VipBenefitBean.getVipBuyDialogList the banner starts on (e.g. 4 黑话词典
         * for the slang screens, 6 优质教程 for articles, 8 专属聊天场景 for scenes).
         */
        fun show(payFor: Int, position: Int = 0) {
            // Launched from the activity that ActivityLifecycleUtil reports as current, so callers
            // need no context of their own.
            ARouter.getInstance().build(RoutePath.VipBuyDialog)
                .withInt("payFor", payFor)
                .withInt("position", position)
                .navigation(ActivityLifecycleUtil.currentActivity?.get())
        }
    }
}
