/*
 * Supplies the user info view model, typed as BaseViewModel, each time it is invoked.
 */
package com.bradevel.loveknow.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.viewmodel.UserInfoViewModel

class ChatActivityUserInfoViewModelLoader(
    private val view: BaseActivity,
    private val factory: ViewModelProvider.Factory?
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // The provider is scoped to the activity, so repeated calls return the same
        // UserInfoViewModel; a null factory falls back to BaseViewModelFactor built from the
        // activity.
        return ViewModelProvider(
            view,
            factory ?: BaseViewModel.BaseViewModelFactor(view)
        ).get(UserInfoViewModel::class.java)
    }
}
