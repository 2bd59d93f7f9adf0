/*
 * Exposes scene-detail requests to a screen through the inherited launch helper. The paged detail
 * request posts its result into scenesDetailData. Collect, like and copy send the item id with a
 * fixed numeric type code and report back only through callbacks.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ScenesChatListBean
import com.bradevel.loveknow.utils.RetrofitUtil

class ScenesDetailViewModel(view: IView) : BaseViewModel(view) {

    val scenesDetailData = MutableLiveData<ScenesChatListBean>()

    fun getScenesDetail(page: Int, pageSize: Int, id: Int?, onRequestFail: () -> Unit) {
        // The last argument is true only on the first page: page 1 passes true and page 2 passes
        // false. Failure code and message are dropped, so only onRequestFail runs.
        launch({ RetrofitUtil.apiService.getScenesDetail(page, pageSize, id) }, scenesDetailData, { code, msg -> onRequestFail() }, page == 1)
    }
    fun collect(id: Int?, onSuccess:() -> Unit){
        launch({ RetrofitUtil.apiService.collect(id, 2) },onSuccess = {onSuccess()})
    }
    fun like(id: Int,onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.like(id, 2) }, onSuccess = {onSuccess()})
    }

    fun copy(id: Int) {
        launch({ RetrofitUtil.apiService.copy(id, 3) }, MutableLiveData<Any>(), isShowLoading = false)
    }
}
