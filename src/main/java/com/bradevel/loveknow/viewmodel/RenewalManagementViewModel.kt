/*
 * Loads renewal agreements into renewalListData and cancels one agreement by its number, both
 * through the inherited launch.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.RenewalBean
import com.bradevel.loveknow.utils.RetrofitUtil

class RenewalManagementViewModel(view: IView) : BaseViewModel(view) {

    val renewalListData = MutableLiveData<ArrayList<RenewalBean>>()

    /**
     * 续费管理
     */
    fun getRenewalList() {
        launch({ RetrofitUtil.apiService.getRenewalList() }, data = renewalListData)
    }

    /**
     * 取消续费
     */
    fun cancelRenewal(renewalBean: RenewalBean, onSuccess: () -> Unit) {
        // Only agreementNo is sent from the bean, and only a success callback is passed, so this
        // method gives the caller no failure hook.
        launch({ RetrofitUtil.apiService.unsubcribe(renewalBean.agreementNo) }, {
            onSuccess()
        })
    }

}
