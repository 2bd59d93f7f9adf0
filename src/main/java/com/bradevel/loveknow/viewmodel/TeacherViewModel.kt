/*
 * Wraps the teacher API calls on RetrofitUtil.apiService for a view, handing each request lambda
 * to the inherited launch along with a LiveData target or a callback.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.TeacherDetailBean
import com.bradevel.loveknow.model.entity.TeacherListBean
import com.bradevel.loveknow.utils.RetrofitUtil

class TeacherViewModel(view: IView) : BaseViewModel(view) {

    val teacherListData = MutableLiveData<TeacherListBean>()
    val teacherDetailData = MutableLiveData<TeacherDetailBean>()

    fun getTeacherList(page: Int, size: Int) {
        // The list request runs without a loading dialog, unlike the detail request below.
        launch({ RetrofitUtil.apiService.getTeacherList(page, size) }, teacherListData, showLoadingDialog = false)
    }

    fun getTeacherDetail(id: Int, page: Int, size: Int) {
        launch({ RetrofitUtil.apiService.getTeacherDetail(id, page, size) }, teacherDetailData, showLoadingDialog = true)
    }

    fun teacherIncrement(type: Int, id: Int, onSuccess: () -> Unit) {
        // Uses a callback instead of a LiveData field, so onSuccess receives no response data.
        launch({ RetrofitUtil.apiService.teacherIncrement(type, id) }, {
            onSuccess()
        }, false)
    }
}
