/*
 * Fetches the open white list for an optional id and reports the outcome on the main thread,
 * returning the Job that delivers the callback.
 */
package com.bradevel.loveknow.service

import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.entity.OpenWhiteBean
import com.bradevel.loveknow.utils.RetrofitUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal suspend fun getOpenWhiteList(id: Int?, onSuccess: (OpenWhiteBean?) -> Unit, onFailed: (msg: String, code: Int) -> Unit): Job {
    return try {
        val response = RetrofitUtil.getApiService().getOpenWhiteList(id)
        // A non-success code goes to onFailed with the server message, or with a default text when
        // that message is null.
        if (response.code == BaseResponse.ResponseCode.SUCCESS.code) {
            MainScope().launch(Dispatchers.Main) {
                onSuccess(response.data)
            }
        } else {
            MainScope().launch(Dispatchers.Main) {
                onFailed.invoke(response.message ?: "获取列表失败，请重试", response.code)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        MainScope().launch(Dispatchers.Main) {
            onFailed.invoke("网络异常，获取列表失败，请重试", -1)
        }
    }
}
