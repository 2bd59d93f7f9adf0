/*
 * Fetches pages of love words into loveWordListData and reports copies of a word, running each
 * request through the inherited launch.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.LoveWordListBean
import com.bradevel.loveknow.utils.RetrofitUtil

class LoveWordViewModel(view: IView) : BaseViewModel(view) {

    val loveWordListData = MutableLiveData<LoveWordListBean>()

    /**
     * 获取情话列表
     */
    fun getLoveWordList(
        page: Int,
        pageSize: Int
    ) {
        // The loading flag is true only for page 1, so page 2 onward passes false.
        launch({ RetrofitUtil.apiService.getLoveWordList(page, pageSize) },
            data = loveWordListData,
            isShowLoading = page == 1)
    }


    /**
     * 复制情话
     */
    fun copy(id: Int?) {
        // This new MutableLiveData is held nowhere else, so nothing in this class can read the
        // copy result.
        launch({ RetrofitUtil.apiService.copy(id, 2) },
            data = MutableLiveData<Any>(),
            isShowLoading = false)
    }
}
