/*
 * Fetches home-screen data from the backend and exposes each result through its own
 * MutableLiveData field. Every fetch method hands BaseViewModel.launch a block that calls
 * RetrofitUtil.apiService, along with the LiveData field for that request. Callers observe the
 * fields instead of using return values. Index, search-hint and article-list requests also send
 * the gender from UserManager.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData

import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.entity.DiscountBean
import com.bradevel.loveknow.model.entity.IndexBean
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.model.entity.SearchPlan
import com.bradevel.loveknow.model.entity.UnpaidOrder
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager

class HomeViewModel(view: IView) : BaseViewModel(view) {

    /**
     * Each field belongs to exactly one fetch method, which names it as the target passed to
     * launch.
     */
    val indexData = MutableLiveData<IndexBean>()
    val classesListData = MutableLiveData<ArticleListBean>()
    val searchPlan = MutableLiveData<SearchPlan>()
    val searchHintData = MutableLiveData<SearchHintListBean>()
    val homePopupInfo = MutableLiveData<List<String>>()
    val unpaidOrder = MutableLiveData<UnpaidOrder>()
    val vipDiscount = MutableLiveData<DiscountBean>()

    /**
     * 首页数据请求
     * @param isFirst Boolean 是否是第一次请求数据
     */
    fun getIndex(isFirst: Boolean) {
        // showLoading follows isFirst, so only the first load asks launch for a loading indicator;
        // refresh calls pass false.
        launch(
            {
                RetrofitUtil.apiService.getIndex(
                    UserManager.getGender()
                )

            }, indexData, showLoading = isFirst
        )
    }

    /**
     * 获取搜索计划
     */
    fun getSearchPlan() {
        launch({
            RetrofitUtil.apiService.getSearchPlan()

        }, searchPlan, showLoading = false)
    }

    /**
     * 获取热词
     * @param location Int 位置
     * @param size Int //展示的个数
     */
    fun getSearchHint(location: Int = 1, size: Int = 1) {
        // With defaults, this asks for one hint at location 1.
        launch({
            RetrofitUtil.apiService.getSearchHint(location, size, UserManager.getGender())

        }, searchHintData, showLoading = false)
    }

    /**
     * 获取首页弹窗
     */
    fun getHomePopInfo() {
        // No showLoading argument is given here, so launch's own default applies, unlike every
        // other call in this class.
        launch({
            RetrofitUtil.apiService.getHomePopInfo()

        }, homePopupInfo)
    }

    /**
     * 获取文章列表
     */
    fun getClassesList(
        type: Int? = null,
        id: Int? = null,
        page: Int = 1,
        pageSize: Int = 10,
        isFeatured: Int = 0,
        keywords: String? = null
    ) {
        // Arguments reach getArticleList by position, in a different order from this method's
        // parameters: gender, pageSize, id, page, type, keywords, isFeatured. Keep that order
        // matched to the service signature. With defaults, the call requests page 1 of 10 items,
        // with isFeatured 0 and null type, id and keywords.
        launch(
            { RetrofitUtil.apiService.getArticleList(UserManager.getGender(),pageSize, id, page, type, keywords,isFeatured) },
            classesListData, showLoading = false
        )
    }

    /**
     * 未支付的订单
     */
    fun getUnPaidOrder() {
        launch(
            { RetrofitUtil.apiService.getUnPaidOrder() },
            unpaidOrder, showLoading = false
        )
    }

    /**
     * 获取会员折扣
     */
     fun getVipDiscount() {
         launch({
             RetrofitUtil.apiService.getVipDiscount()
         }, vipDiscount, showLoading = false)
    }

}
