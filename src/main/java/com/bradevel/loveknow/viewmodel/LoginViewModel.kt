/*
 * Wraps login-related API calls, each passed as a block to the inherited launch. Code, WeChat and
 * guest login also send the stored MMKVUtil.gander value, while password login does not.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil

class LoginViewModel(view: IView) : BaseViewModel(view) {
    /**
     * Shared by passwordLogin, codeLogin and wechatLogin, so an observer cannot tell which of them
     * produced a given UserBean.
     */
    val loginResultData = MutableLiveData<UserBean>()

    /**
     * Only the caller's callback runs on success; the response value is not passed on.
     */
    fun getLoginCode(phone: String, onSuccess: () -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.getLoginCode(phone)
        }, onSuccess = {
            onSuccess.invoke()
        })
    }

    fun passwordLogin(phone: String, password: String) {
        launch(block = {
            RetrofitUtil.apiService.passwordLogin(phone, password)
        }, resultLiveData = loginResultData)
    }

    fun codeLogin(phone: String, code: String) {
        launch(block = {
            RetrofitUtil.apiService.codeLogin(phone, code, MMKVUtil.gander)
        }, resultLiveData = loginResultData)
    }

    fun wechatLogin(code: String) {
        launch(block = {
            RetrofitUtil.apiService.wechatLogin(code, MMKVUtil.gander)
        }, resultLiveData = loginResultData)
    }

    fun wechatBind(code: String, onSuccess: () -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.wechatBind(code)
        }, onSuccess = {
            onSuccess.invoke()
        })
    }

    fun unBind(onSuccess: () -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.wechatUnBind()
        }, onSuccess = {
            onSuccess.invoke()
        })

    }

    /**
     * Unlike the other logins, the UserBean goes to the callback instead of loginResultData, so
     * observers of that field never see guest logins.
     */
    fun guestLogin(onSuccess: (UserBean) -> Unit) {
        launch(block = {
            RetrofitUtil.apiService.guestLogin(MMKVUtil.gander)
        }, onSuccess = onSuccess)
    }
}
