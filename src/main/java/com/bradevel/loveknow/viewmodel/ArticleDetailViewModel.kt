/*
 * Wraps article API calls for a view: each method hands a request lambda to the inherited launch,
 * together with either a LiveData for the response or a success callback. Four list methods share
 * classesListData, so its observers cannot tell which list query produced a value.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class ArticleDetailViewModel(view: IView) : BaseViewModel(view) {

    val articleDetailData = MutableLiveData<ArticleBean>()

    val classesListData = MutableLiveData<ArticleListBean>()

    fun getArticleDetail(id: Int) {
        launch({ RetrofitUtil.getApiService().getArticleDetail(id) }, articleDetailData, isShowLoading = false)
    }

    fun like(id: Int, onSuccess: () -> Unit) {
        // onSuccess takes no arguments and ignores the response; the second argument to like is
        // always 1, and collect below does the same.
        launch({ RetrofitUtil.getApiService().like(id, 1) }, { onSuccess() })
    }

    fun collect(id: Int, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.getApiService().collect(id, 1) }, { onSuccess() })
    }

    fun getClassesList(type: Int? = null, id: Int? = null, page: Int = 1, pageSize: Int = 10, isFeatured: Int = 0, keywords: String? = null) {
        launch({
            // Arguments are passed by position, so this order must match getArticleList's
            // parameters. The gender comes from UserManager, not the caller, and null filters are
            // forwarded unchanged.
            RetrofitUtil.getApiService().getArticleList(
                UserManager.getGender(),
                pageSize,
                id,
                page,
                type,
                keywords,
                isFeatured
            )
        }, classesListData, isShowLoading = false)
    }

    fun getCollectArticleList(page: Int, pageSize: Int) {
        launch(
            { RetrofitUtil.getApiService().getCollectArticleList(page = page, size = pageSize) },
            classesListData,
            isShowLoading = false
        )
    }

    fun getLikeArticleList(page: Int, pageSize: Int) {
        launch(
            { RetrofitUtil.getApiService().getLikeArticleList(page, pageSize) },
            classesListData,
            isShowLoading = false
        )
    }

    fun getAdNextPage(page: Int) {
        launch({ RetrofitUtil.getApiService().getNextClassList(page = page) }, classesListData, isShowLoading = false)
    }
}
