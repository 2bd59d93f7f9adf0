/*
 * Exposes three service-package network calls under object methods with the same names. The import
 * aliases let each wrapper call its namesake without calling itself. stream and getOpenWhiteList
 * pass their callbacks straight through, while getToneList wraps both callbacks.
 */
package com.bradevel.loveknow.model.repository

import com.bradevel.loveknow.model.entity.OpenWhiteBean
import com.bradevel.loveknow.model.entity.ToneBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.bradevel.loveknow.service.getOpenWhiteList as requestOpenWhiteList
import com.bradevel.loveknow.service.getToneList as requestToneList
import com.bradevel.loveknow.service.stream as requestStream

/**
 * The keyboard's requests, for ImeService, whose private methods of the same names hide the
 * service-package functions that do the work. Callbacks run on the main thread.
 */
object KeyboardRepository {

    suspend fun stream(msg: String, modalId: Int, contents: String, onSuccess: (String, Int, Int) -> Unit) {
        // The callback is passed on unchanged, so it runs on whatever thread requestStream calls
        // it from.
        requestStream(msg, modalId, contents, onSuccess)
    }

    suspend fun getOpenWhiteList(id: Int?, onSuccess: (OpenWhiteBean?) -> Unit, onFailed: (String, Int) -> Unit) {
        requestOpenWhiteList(id, onSuccess, onFailed)
    }

    /**
     * A missing list is handed on as an empty one.
     */
    suspend fun getToneList(onSuccess: (ArrayList<ToneBean>) -> Unit, onFailed: (String, Int) -> Unit) {
        // Each wrapped callback starts a coroutine on a new MainScope, so onSuccess or onFailed
        // runs on the main dispatcher after the service callback has returned.
        requestToneList(
            { list -> MainScope().launch { onSuccess(list ?: arrayListOf()) } },
            { msg, code -> MainScope().launch { onFailed(msg, code) } }
        )
    }
}
