/*
 * Shared base of the paywall screens: a subclass calls observePayFlow during setup, sets
 * currentPayType, then asks viewModel for an order. The order observer passes the order to the
 * chosen payment type. Every return path (onNewIntent, onActivityResult, the Alipay callback) ends
 * in queryOrder, and the query result decides whether the cached account is updated and onPaid
 * runs.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.VipBuyViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The pay flow the paywalls share, as PurchasingActivity does it: a created order goes to WeChat
 * (which comes back through WXPayEntryActivity as [paySource] with "payResult") or to Alipay (its
 * callback or onActivityResult 123123); a paid order (status above 1) updates the cached account
 * and calls [onPaid].
 */
abstract class PayFlowActivity(private val paySource: Int) : BaseActivity() {
    /**
     * Built on first access and then kept, so the order observers and every queryOrder call go
     * through the same VipBuyViewModel.
     */
    val viewModel: VipBuyViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(VipBuyViewModel::class.java)
    }

    // 当前支付方式 0微信支付 1支付宝支付
    protected var currentPayType = 0

    /**
     * Call this once, before any order is created. currentPayType is read when the order arrives,
     * not when it was requested, so it must already hold the chosen type by then.
     */
    protected fun observePayFlow() {
        viewModel.orderData.observe(this) {
            if (currentPayType == 0) {
                OtherUtils.wxPay(it.pay!!, paySource)
            } else {
                OtherUtils.aliPay(this, it.pays!!) { _, _ -> viewModel.queryOrder() }
            }
        }
        viewModel.queryOrderData.observe(this) {
            // A status of 1 or less gets no reaction, so a query on an unpaid order leaves the
            // screen open.
            if (it.status > 1) {
                ToastUtil.show("支付成功")
                UserManager.getCurrentUser()?.accountBean?.vipExpiredAt = it.vipExpiredAt
                UserManager.getCurrentUser()?.accountBean?.memberVip = 1
                UserManager.getCurrentUser()?.accountBean?.perpetualVip = it.perpetualVip
                // Posted sticky, so screens that register later still receive the account change.
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
                onPaid()
            }
        }
    }

    /** Closes the paywall once the order is paid. */
    protected open fun onPaid() {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getIntExtra("payResult", 0) == 1) {
            viewModel.queryOrder()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123123) {
            viewModel.queryOrder()
        }
    }
}
