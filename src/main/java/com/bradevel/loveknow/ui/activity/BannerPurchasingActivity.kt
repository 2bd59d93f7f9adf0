/*
 * Shows a banner carousel and a horizontal price list, and sends the chosen product to the shared
 * pay flow. Picking a row in the list sets currentVip and the pay type, and shows or hides the
 * subscription box and text. The pay button then creates an order through viewModel, first asking
 * in RenewalTipDialog when a subscription's box is unticked. Products arrive through
 * productListData, which refills the list the adapter already holds.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.ui.adapter.BannerPurchasingBannerAdapter
import com.bradevel.loveknow.ui.adapter.VipBuyNewPriceListAdapter
import com.bradevel.loveknow.ui.dialog.RenewalTipDialog
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.youth.banner.Banner

/**
 * The home banner paywall ("payfor" 16). activity_banner_purchasing has no binding class, so its
 * views are looked up. WeChat pay comes back through WXPayEntryActivity (paySource 3) with
 * "payResult".
 */
@Route(path = RoutePath.PurchasingBanner)
class BannerPurchasingActivity : PayFlowActivity(3) {
    /**
     * Null until a row is picked in the list, so the pay button asks for a pick first.
     */
    private var currentVip: Vip? = null
    /**
     * The same list object is handed to the adapter, so it is refilled in place and never
     * replaced.
     */
    private val products = arrayListOf<Vip>()
    private val priceListAdapter = VipBuyNewPriceListAdapter(products, false)
    /**
     * Set only in getRootView and read throughout initView, so getRootView must run first.
     */
    private lateinit var rootView: View

    override fun getRootView(): View {
        rootView = layoutInflater.inflate(R.layout.activity_banner_purchasing, null)
        return rootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!UserManager.isLogin()) {
            UserManager.toLoginActivity(this)
            finish()
            return
        }
        // Used for every order from this page; without the extra it is 16.
        val payFor = intent.getIntExtra("payfor", 16)
        val cbProtocol = rootView.findViewById<CheckBox>(R.id.cb_protocol)
        val tvSubscription = rootView.findViewById<TextView>(R.id.tv_subscription)
        rootView.findViewById<Banner<Int, BannerPurchasingBannerAdapter>>(R.id.banner)
            .addBannerLifecycleObserver(this)
            .setAdapter(BannerPurchasingBannerAdapter(this))
        val productList = rootView.findViewById<RecyclerView>(R.id.productList)
        productList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        productList.adapter = priceListAdapter
        // The listener gets the picked position, an index into products.
        priceListAdapter.setOnCheckChangeListener {
            val vip = products[it]
            currentVip = vip
            // Subscriptions go to Alipay (1), others to WeChat (0), as in PurchasingActivity
            currentPayType = if (vip.subscribeType == 1) 1 else 0
            cbProtocol.visibility = if (vip.subscribeType == 1) View.VISIBLE else View.GONE
            tvSubscription.visibility = if (vip.subscribeType == 1) View.VISIBLE else View.GONE
            tvSubscription.text = vip.subscription
            HomePurchasingActivity.initProtocolTv(rootView.findViewById(R.id.protocolTv), vip)
        }
        // Before any pick, the text carries only the member agreement link.
        HomePurchasingActivity.initProtocolTv(rootView.findViewById(R.id.protocolTv), null)
        rootView.findViewById<View>(R.id.payBtn).setOnClickListener {
            val vip = currentVip
            if (vip == null) {
                ToastUtil.show("请选择套餐")
                return@setOnClickListener
            }
            // Only a subscription order with the box unticked is held back: confirming the dialog
            // ticks the box and then places the same order.
            if (vip.subscribeType == 1 && currentPayType == 1 && !cbProtocol.isChecked) {
                RenewalTipDialog(this) {
                    cbProtocol.isChecked = true
                    viewModel.createOrder(vip, currentPayType, payFor)
                }.show()
                return@setOnClickListener
            }
            viewModel.createOrder(vip, currentPayType, payFor)
        }
        viewModel.productListData.observe(this) {
            products.clear()
            products.addAll(it.vip ?: emptyList())
            priceListAdapter.notifyDataSetChanged()
        }
        observePayFlow()
        viewModel.getVipProductList()
    }
}
