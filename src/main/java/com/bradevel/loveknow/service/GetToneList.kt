/*
 * Fetches the keyboard tone list and passes it to onSuccess or onFailed, calling them directly in
 * the calling coroutine without switching threads.
 */
package com.bradevel.loveknow.service

import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.utils.RetrofitUtil

internal suspend fun getToneList(onSuccess: (list: java.util.ArrayList<ToneBean>?) -> Unit, onFailed: (msg: String, code: Int) -> Unit) {
    return try {
        val response = RetrofitUtil.getApiService().getKeyboardList()
        if (response.code == BaseResponse.ResponseCode.SUCCESS.code) {
            onSuccess(response.data)
        } else {
            onFailed(response.message ?: "获取列表失败，请重试", response.code)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        onFailed.invoke("网络异常，获取列表失败，请重试", -1)
    }
}
