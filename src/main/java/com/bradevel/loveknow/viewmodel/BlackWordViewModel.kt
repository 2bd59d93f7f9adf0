/*
 * Fetches a paged black-word list and search hints from the API service. Each request, along with
 * the LiveData it targets, is handed to the base launch helper.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.BlackWordBean
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class BlackWordViewModel(view: IView) : BaseViewModel(view) {

    val blackWordListData = MutableLiveData<BlackWordBean>()
    val searchHintData = MutableLiveData<SearchHintListBean>()

    fun getBlackWordList(page: Int, pageSize: Int, id:Int? = null) {
        // The loading dialog is shown only for page 1, so later pages load without it; id defaults
        // to null and is forwarded as is.
        launch({ RetrofitUtil.getApiService().getBlackWords(page, pageSize, id) }, blackWordListData, isShowDialog = page == 1)
    }

    fun getSearchHint(location: Int = 1, size: Int = 1) {
        // Gender is read from UserManager at call time, so the hints follow whichever user is
        // current.
        launch({ RetrofitUtil.getApiService().getSearchHint(location, size,UserManager.getGender()) }, searchHintData, isShowDialog = false)
    }
}
