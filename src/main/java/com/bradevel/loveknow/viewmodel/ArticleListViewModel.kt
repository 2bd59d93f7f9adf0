/*
 * Requests a page of articles through the shared API service and hands that request, with
 * classesListData, to the base class's launch without a loading indicator.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class ArticleListViewModel(view: IView) : BaseViewModel(view) {

    val classesListData = MutableLiveData<ArticleListBean>()

    /**
     * By default this asks for page 1 with 10 items and isFeatured 0, while type, id and keywords
     * stay null.
     */
    fun getClassesList(
        type: Int? = null,
        id: Int? = null,
        page: Int = 1,
        pageSize: Int = 10,
        isFeatured: Int = 0,
        keywords: String? = null
    ) {
        launch({
            // The arguments are positional, so their order must match the service method's
            // parameters, not this method's signature.
            RetrofitUtil.apiService.getArticleList(
                UserManager.gender,
                pageSize,
                id,
                page,
                type,
                keywords,
                isFeatured
            )
        }, classesListData, isShowLoading = false)
    }
}
