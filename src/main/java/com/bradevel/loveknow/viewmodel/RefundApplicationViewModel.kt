/*
 * Loads the user's subscription orders into subscribeOrderListData and submits a refund request
 * for one order, running each service call through the inherited launch; the order list reaches
 * callers through LiveData, while refund outcomes come back through callbacks.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ApplyRefundResponse
import com.bradevel.loveknow.model.entity.SubscribeOrderResponse
import com.bradevel.loveknow.utils.RetrofitUtil

class RefundApplicationViewModel(view: IView) : BaseViewModel(view) {

    val subscribeOrderListData = MutableLiveData<List<SubscribeOrderResponse>>()

    /*
    * 获取订阅订单列表
    * */
    fun getSubscribeOrderList() {
        launch(
            { RetrofitUtil.apiService.getSubscribeOrderList() },
            subscribeOrderListData)
    }

    /*
    * 申请退款
    * */
    fun applyRefundSubscribeOrder(
        id: Int,
        onSuccess: () -> Unit,
        onFailed: (Int, String, ApplyRefundResponse) -> Unit
    ) {
        // The success and failure lambdas forward to the caller's callbacks, passing the failure
        // code, message and ApplyRefundResponse on unchanged.
        launch(
            { RetrofitUtil.apiService.applyRefundSubscribeOrder(id) },
            { onSuccess() },
            { code, msg, data -> onFailed(code, msg, data) })
    }
}
