/*
 * Fetches a hot scenes list and a search hint through RetrofitUtil's API service, passing each
 * request and the LiveData it fills to BaseViewModel.launch.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.HotScenesListBean
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class HotScenesViewModel(view: IView) : BaseViewModel(view) {

    val scenesListData = MutableLiveData<List<HotScenesListBean>>()
    val searchHintData = MutableLiveData<SearchHintListBean>()

    fun getScenesList(isFirst: Boolean) {
        // Without a logged-in user the request is skipped, so scenesListData keeps its previous
        // value.
        if (!UserManager.isLogin())return
        launch({ RetrofitUtil.apiService.getHotScenesList() }, scenesListData, isFirstLimit = isFirst)
    }

    /**
     * Unlike getScenesList, this has no login check, and the gender is read at each call.
     */
    fun getSearchHint(location: Int = 1, size: Int = 1) {
        launch({ RetrofitUtil.apiService.getSearchHint(location, size, UserManager.getGender()) }, searchHintData, isFirstLimit = false)
    }

}
