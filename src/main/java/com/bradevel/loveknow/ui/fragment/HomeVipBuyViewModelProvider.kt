package com.bradevel.loveknow.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bradevel.loveknow.base.BaseFragment
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.viewmodel.VipBuyViewModel

import kotlin.jvm.functions.Function0

class HomeVipBuyViewModelProvider(
    private val view: BaseFragment<*>,
    private val factory: ViewModelProvider.Factory?
) : Function0<BaseViewModel> {
    /**
     * With no factory given, falls back to BaseViewModelFactor, so the view must also implement
     * IView or the cast throws.
     */
    override fun invoke(): BaseViewModel {
        return ViewModelProvider(
            view as ViewModelStoreOwner, factory ?: BaseViewModel.BaseViewModelFactor(
                view as IView
            )
        ).get(
            VipBuyViewModel::class.java
        )
    }
}
