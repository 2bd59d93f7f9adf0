/*
 * Sends the password-reset requests for a phone number (request a code, check it, set the new
 * password), each through the base class's launch, with the caller's onSuccess as launch's second
 * block.
 */
package com.bradevel.loveknow.viewmodel

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.utils.RetrofitUtil

class RestPasswordViewModel(view: IView) : BaseViewModel(view) {

    fun getCode(phone: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.getPasswordCode(phone) }, { onSuccess() })
    }

    fun checkCode(phone: String, code: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.checkPasswordCode(phone, code) }, { onSuccess() })
    }

    /**
     * The same code that checkCode verified is sent again with the new password, and the response
     * value is dropped.
     */
    fun setPwd(phone: String, code: String, pwd: String, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.setPassword(phone, code, pwd) }, { onSuccess() })
    }
}
