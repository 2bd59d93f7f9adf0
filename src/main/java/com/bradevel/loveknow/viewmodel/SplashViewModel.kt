/*
 * Serves the splash screen through the inherited launch helper. The protocol configuration
 * request, with no loading indicator, posts to protocolConfigData. The device check passes the
 * response's isNew flag to a callback.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ProtocolConfigBean
import com.bradevel.loveknow.utils.RetrofitUtil

class SplashViewModel(view: IView) : BaseViewModel(view) {
    val protocolConfigData = MutableLiveData<ProtocolConfigBean>()
    fun getProtocol() {
        launch({ RetrofitUtil.apiService.getProtocol() }, protocolConfigData, isShowLoading = false)
    }

    fun deviceCheck(onSuccess: (Boolean?) -> Unit, onFailed: () -> Unit) {
        // isNew reaches the callback as null when the response is null, which is why onSuccess
        // takes a Boolean?.
        launch({ RetrofitUtil.apiService.isNewDevice() },
            onSuccess = { onSuccess(it?.isNew) },
            onFail = { _, _, _ -> onFailed() },
            false)
    }
}
