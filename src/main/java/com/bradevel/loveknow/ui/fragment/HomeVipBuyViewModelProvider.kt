package com.bradevel.loveknow.ui.fragment

import androidx.lifecycle.ViewModelProvider

import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.viewmodel.VipBuyViewModel

import kotlin.jvm.functions.Function0

class HomeVipBuyViewModelProvider(
    private val view: BaseFragment<*>,
    private val factory: ViewModelProvider.Factory?
) : Function0<BaseViewModel> {
    /**
     * With no factory given, falls back to BaseViewModelFactor, which gets the view itself as its
     * IView (every BaseFragment is one).
     */
    override fun invoke(): BaseViewModel {
        return ViewModelProvider(
            view, factory ?: BaseViewModel.BaseViewModelFactor(
                view
            )
        ).get(
            VipBuyViewModel::class.java
        )
    }
}
