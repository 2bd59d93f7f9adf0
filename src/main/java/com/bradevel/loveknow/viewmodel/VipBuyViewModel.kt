/*
 * Runs the VIP purchase flow: loading the product list, placing an order, checking order status
 * and reporting paid unpaid orders. Each method passes a service call to launch, along with the
 * LiveData field that the view observes for its outcome. The no-argument queryOrder reads the
 * order created by createOrder, so an order must be created first.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.Order
import com.bradevel.loveknow.model.entity.PayBean
import com.bradevel.loveknow.model.entity.UnpaidOrder
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.model.entity.VipProducts
import com.bradevel.loveknow.utils.RetrofitUtil

class VipBuyViewModel(view: IView ) : BaseViewModel(view) {

    val productListData: MutableLiveData<VipProducts> = MutableLiveData()
    /**
     * Both createOrder overloads target this field, and queryOrder() reads the order serial number
     * from its latest value.
     */
    val orderData: MutableLiveData<PayBean> = MutableLiveData<PayBean>()

    val queryOrderData: MutableLiveData<Order> = MutableLiveData()
    /**
     * Kept apart from queryOrderData so results for an UnpaidOrder do not mix with the current
     * order's status.
     */
    val queryUnpaidOrderData: MutableLiveData<Order> = MutableLiveData()


    /**
     * 获取vip付费列表
     */
    fun getVipProductList(platform: String = "android") {

        launch({ RetrofitUtil.getApiService().getVipProducts(platform) },
            productListData
        )
    }

    /**
     * 请求下单
     */
    fun createOrder(vip: Vip, payType: Int = 0,payFor:Int = 1) {
        // Converts packageId to a String and makes the same service call as the packageId
        // overload.
        launch({ RetrofitUtil.getApiService().order(vip.packageId.toString(), payType, payFor = payFor) },
            orderData
        )
    }

    /**
     * 按套餐id请求下单
     */
    fun createOrder(packageId: String, payType: Int = 0, payFor: Int = 1) {
        launch({ RetrofitUtil.getApiService().order(packageId, payType, payFor = payFor) },
            orderData
        )
    }


    /**
     * 查询订单状态
     */
    fun queryOrder() {
        // Sends no request if no order was created or the response had no serial number, and the
        // !! operators below rely on this check.
        if (orderData.value?.order?.orderSn != null) {
            launch({
                RetrofitUtil.getApiService().queryOrder(orderData.value!!.order!!.orderSn!!) }, queryOrderData)
        }

    }

    /**
     * 未支付订单支付成功后，通知服务器修改订单状态
     */
    fun unpaidPayDone(orderSn: String, payFor: Int) {
        // Passes an empty block instead of a LiveData, so nothing in this class receives the
        // response.
        launch({ RetrofitUtil.getApiService().unpaidPayDone(orderSn, payFor) },
            {},
            false
        )
    }

    /**
     * 查询订单状态
     */
    fun queryOrder(order: UnpaidOrder) {
        // Sends no request when the unpaid order has no serial number.
        if (order.orderSn != null) {
            launch({
                RetrofitUtil.getApiService().queryOrder(
                    order.orderSn
                )
            }, queryUnpaidOrderData)
        }

    }

}
