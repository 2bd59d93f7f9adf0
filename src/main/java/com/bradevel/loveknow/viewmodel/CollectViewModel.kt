/*
 * Requests collected articles, liked articles and collected scenes by page. Each API call and its
 * target LiveData go to the base launch helper with the loading dialog turned off.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.entity.CollectScenesListBean
import com.bradevel.loveknow.utils.RetrofitUtil

class CollectViewModel(view: IView) : BaseViewModel(view) {

    /**
     * Filled by both getCollectArticleList and getLikeArticleList, so its value alone does not say
     * which of the two lists it holds.
     */
    val collectArticleListData = MutableLiveData<ArticleListBean>()
    val scenesListData = MutableLiveData<CollectScenesListBean>()

    fun getCollectArticleList(page: Int, pageSize: Int) {
        launch({ RetrofitUtil.getApiService().getCollectArticleList(page = page, size = pageSize) }, collectArticleListData, isShowDialog = false)
    }
    fun getLikeArticleList(page: Int, pageSize: Int) {
        launch({ RetrofitUtil.getApiService().getLikeArticleList(page = page, size = pageSize) }, collectArticleListData, isShowDialog = false)
    }
    /**
     * Scene results go to their own LiveData, apart from the shared article one.
     */
    fun getCollectScenesList(page: Int, pageSize: Int) {
        launch({ RetrofitUtil.getApiService().getCollectScenesList(page = page, size = pageSize) }, scenesListData, isShowDialog = false)
    }
}
