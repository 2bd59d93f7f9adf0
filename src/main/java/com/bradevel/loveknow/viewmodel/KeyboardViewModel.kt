/*
 * Loads and saves keyboard tone data through the shared apiService, wrapping each call in
 * BaseViewModel's launch with a request block and a success handler. The tone list is published
 * through LiveData, while the other results go to caller callbacks. Intimacy and reward calls pass
 * isShowError = false.
 */
package com.bradevel.loveknow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.IntimacyInfo
import com.bradevel.loveknow.model.entity.KeyboardReward
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KeyboardViewModel(view: IView) : BaseViewModel(view) {

    /**
     * Observed by the view and filled only by getToneList.
     */
    val toneListData = MutableLiveData<ArrayList<ToneBean>>()

    fun getToneList() {
        launch(requestBlock = {
            RetrofitUtil.apiService.getChatToneList()
        }, success = { list ->
            viewModelScope.async(Dispatchers.IO) {
                viewModelScope.launch(Dispatchers.Main) {
                    toneListData.postValue(list)
                }
            }
        })
    }

    /**
     * For ids 7 and 9 the map is my_keyboard_id[0]=7, my_keyboard_id[1]=9, and onSuccess runs only
     * on success.
     */
    fun postMyKeyboard(list: List<ToneBean>, onSuccess: () -> Unit) {
        // Form fields keyed by position: my_keyboard_id[0], my_keyboard_id[1], ...
        val map = list.map { it.id }.withIndex().associate { indexed -> "my_keyboard_id[${indexed.index}]" to indexed.value }
        launch(requestBlock = {
            RetrofitUtil.apiService.postMyKeyboard(map)
        }, success = {
            onSuccess.invoke()
        })
    }

    fun getMyKeyboardList(onSuccess: (ArrayList<ToneBean>?) -> Unit) {
        launch(requestBlock = {
            RetrofitUtil.apiService.getKeyboardList()
        }, success = {
            onSuccess.invoke(it)
        })
    }

    fun getIntimacyDesc(onSuccess: (ArrayList<IntimacyInfo>?) -> Unit) {
        launch(requestBlock = {
            RetrofitUtil.apiService.getIntimacyInfo()
        }, success = {
            onSuccess.invoke(it)
        }, isShowError = false)
    }

    /**
     * isQuery is passed to the API unchanged.
     */
    fun getReward(isQuery: Int, onSuccess: (KeyboardReward) -> Unit) {
        launch(requestBlock = {
            RetrofitUtil.apiService.getReward(isQuery = isQuery)
        }, success = {
            onSuccess.invoke(it)
        }, isShowError = false)
    }

}
