package com.bradevel.loveknow.viewmodel

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.utils.RetrofitUtil

class BindPhoneViewModel(view: IView) : BaseViewModel(view) {

    fun getBindPhoneCode(phone: String, onSuccess: () -> Unit) {
        launch({
            RetrofitUtil.apiService.getBindCode(phone)
        }, success1 = {
            onSuccess()
        })
    }

    fun bindPhone(
        phone: String,
        code: String,
        onSuccess: (UserBean) -> Unit,
        onFailed: (Int, String, UserBean?) -> Unit
    ) {
        // In the failed lambda, errorCode is the failure's Int code, distinct from the SMS code
        // parameter. Only bindPhone receives the SMS code.
        launch({
            RetrofitUtil.apiService.bindPhone(phone, code)
        }, success1 = {
            onSuccess(it)
        }, failed = { errorCode, msg, t: UserBean? ->
            onFailed(errorCode, msg, t)
        })
    }
}
