package com.bradevel.loveknow.ui.fragment

import android.view.View

import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.FragmentHomeBinding

import kotlin.jvm.functions.Function0

internal class HomeVipDiscountShowAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as BaseActivity).setHandleFastSearch(true)
        (fragment.binding as FragmentHomeBinding).floatDiscount.visibility = View.VISIBLE
        fragment.showAdDialog()
    }
}
