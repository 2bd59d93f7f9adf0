/*
 * Loads article categories and a search hint through the shared API service. Each request goes to
 * the base class's launch with its own LiveData and no loading indicator.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class ArticleTabViewModel(view: IView) : BaseViewModel(view) {

    val articleCateListData = MutableLiveData<List<Category>?>()
    val searchHintData = MutableLiveData<SearchHintListBean?>()

    fun getArticleCateList() {
        launch({
            RetrofitUtil.apiService.getArticleCateList()
        }, articleCateListData, isShowLoading = false)
    }

    /**
     * By default this asks for location 1 and size 1, and the request also sends the current
     * UserManager.gender.
     */
    fun getSearchHint(location: Int = 1, size: Int = 1) {
        launch({
            RetrofitUtil.apiService.getSearchHint(location, size, UserManager.gender)
        }, searchHintData, isShowLoading = false)
    }

}
