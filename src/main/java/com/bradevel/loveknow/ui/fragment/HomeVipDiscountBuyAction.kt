/*
 * Callback that turns off fast-search handling on the host activity, then asks the purchase view
 * model to create an order for the home data's activity package id.
 */
package com.bradevel.loveknow.ui.fragment

import com.bradevel.loveknow.base.BaseActivity

import kotlin.jvm.functions.Function0

internal class HomeVipDiscountBuyAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as BaseActivity).setHandleFastSearch(false)
        fragment.vipBuyViewModel.createOrder(fragment.indexData?.userActivityPkg?.id!!.toInt().toString(), 0, 20)
    }
}
