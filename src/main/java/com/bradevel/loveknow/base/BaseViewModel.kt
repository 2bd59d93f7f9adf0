/*
 * Every form of launch funnels into one coroutine, runRequest. It brackets the request with the
 * screen's loading dialog and sorts the outcome by code, either to a success handler or to
 * reportFailure. The screen is held for the view model's whole lifetime, and its isDestroy flag
 * gates every call back into it once a request ends. BaseViewModelFactor supplies that screen when
 * the view model is built.
 */
package com.bradevel.loveknow.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Base of every view model: it serves one screen (view) and runs the requests of its subclasses
 * through launch. A request runs in viewModelScope, so it ends when the view model is cleared.
 *
 * On code 0 the response's data is handed on, to a LiveData or to an onSuccess callback. Any other
 * code, or an exception (no network, an unreadable answer, an exception thrown by the success
 * callback), is a failure: it goes to the caller's failure callback when one is given, else to
 * view.onRequestFailed(code, message). A thrown exception is reported as code -1.
 *
 * The view models name the same arguments differently, so launch comes in several forms. Each form
 * differs from the others in its parameter types or count, which keeps positional calls
 * unambiguous; all of them run [runRequest].
 */
abstract class BaseViewModel(@JvmField protected val view: IView) : ViewModel() {

    protected fun getView(): IView = view

    /**
     * Data goes to [data]. [onFailed], when given, takes the place of view.onRequestFailed.
     * The loading dialog shows unless a loading flag is false; callers name that flag
     * isShowLoading, isShowDialog, showLoading, isFirstLimit, showLoadingDialog or emptyEvent.
     */
    fun <T> launch(
        block: suspend () -> BaseResponse<out T>,
        data: MutableLiveData<T>,
        onFailed: ((Int, String) -> Unit)? = null,
        isShowLoading: Boolean = true,
        isShowDialog: Boolean = true,
        showLoading: Boolean = true,
        isFirstLimit: Boolean = true,
        showLoadingDialog: Boolean = true,
        emptyEvent: Boolean = true
    ) {
        // The six flags are ANDed, so any one set to false hides the dialog: launch(block, data,
        // isFirstLimit = false) runs with showLoading false. The wrapper drops the failure's data,
        // because this form's onFailed does not take it.
        runRequest(
            block, { data.value = it }, onFailed?.let { failed -> { code, msg, _ -> failed(code, msg) } },
            isShowLoading && isShowDialog && showLoading && isFirstLimit && showLoadingDialog && emptyEvent, true
        )
    }

    /**
     * Data goes to [resultLiveData], with the loading dialog.
     */
    fun <T> launch(block: suspend () -> BaseResponse<out T>, resultLiveData: MutableLiveData<T>) {
        // Passing data by name fixes which overload is called; every loading flag keeps its
        // default of true.
        launch(block, data = resultLiveData)
    }

    /**
     * Data goes to [response]; the loading dialog shows when [isShowHud] is true.
     */
    fun <T> launch(request: suspend () -> BaseResponse<out T>, response: MutableLiveData<T>, isShowHud: Boolean) {
        launch(request, response, isShowLoading = isShowHud)
    }

    /**
     * Data goes to [onSuccess]. [onFail], when given, takes the place of view.onRequestFailed and
     * also gets the failure's data (null when there is none, e.g. after an exception).
     * The loading dialog shows unless isShowLoading or emptyEvent is false.
     */
    fun <T> launch(
        block: suspend () -> BaseResponse<out T>,
        onSuccess: (T) -> Unit,
        onFail: ((Int, String, T) -> Unit)? = null,
        isShowLoading: Boolean = true,
        emptyEvent: Boolean = true
    ) {
        // The dialog needs both flags: launch(block, cb, emptyEvent = false) runs without it.
        runRequest(block, onSuccess, onFail, isShowLoading && emptyEvent, true)
    }

    /**
     * Data goes to [onSuccess]; failures go to view.onRequestFailed.
     */
    fun <T> launch(request: suspend () -> BaseResponse<out T>, onSuccess: (T) -> Unit) {
        runRequest(request, onSuccess, null, true, true)
    }

    /**
     * Data goes to [onSuccess]; the loading dialog shows when [isShowLoading] is true.
     */
    fun <T> launch(block: suspend () -> BaseResponse<out T>, onSuccess: (T) -> Unit, isShowLoading: Boolean) {
        runRequest(block, onSuccess, null, isShowLoading, true)
    }

    /**
     * Data goes to [success1]; [failed], when given, takes the place of view.onRequestFailed.
     */
    fun <T> launch(
        block: suspend () -> BaseResponse<out T>,
        success1: (T) -> Unit,
        failed: ((Int, String, T) -> Unit)? = null
    ) {
        runRequest(block, success1, failed, true, true)
    }

    /**
     * Data goes to [success]. With [isShowError] false a failure is not reported at all.
     */
    fun <T> launch(
        requestBlock: suspend () -> BaseResponse<out T>,
        success: (T) -> Unit,
        isShowError: Boolean = true,
        isShowLoading: Boolean = true
    ) {
        // isShowError becomes runRequest's showError; with onFailed null and showError false,
        // reportFailure matches no branch and the failure goes nowhere.
        runRequest(requestBlock, success, null, isShowLoading, isShowError)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> runRequest(
        block: suspend () -> BaseResponse<out T>,
        onSuccess: (T) -> Unit,
        onFailed: ((Int, String, T) -> Unit)?,
        showLoading: Boolean,
        showError: Boolean
    ) {
        viewModelScope.launch {
            // Shown before the request starts; the finally block is its only counterpart.
            if (showLoading) view.showLoading()
            try {
                val response = block()
                if (response.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    // data may be null (e.g. for requests that answer with no data); it is handed
                    // on as it is.
                    onSuccess(response.data as T)
                } else {
                    // A null message from the server is reported as "". data is handed to onFailed
                    // unchecked and may be null.
                    reportFailure(response.code, response.message ?: "", response.data as T, onFailed, showError)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, such as when the view model is cleared, ends the
                // coroutine without being reported as a -1 failure; the finally block still runs.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // NETWORK_ERROR is reported for every exception, whatever its cause. data is null
                // here even when a response arrived and onSuccess threw.
                reportFailure(-1, NETWORK_ERROR, null as T, onFailed, showError)
            } finally {
                // Runs on success, failure and cancellation alike; the isDestroy check keeps a
                // finished screen from being told to hide its dialog.
                if (showLoading && !view.isDestroy()) view.hideLoading()
            }
        }
    }

    private fun <T> reportFailure(code: Int, msg: String, data: T, onFailed: ((Int, String, T) -> Unit)?, showError: Boolean) {
        when {
            // onFailed takes precedence over both showError and isDestroy: when it is given, it is
            // always called.
            onFailed != null -> onFailed(code, msg, data)
            showError && !view.isDestroy() -> view.onRequestFailed(code, msg)
        }
    }

    /**
     * Builds view models through the (IView) constructor that every view model has, handing them
     * the screen they serve.
     */
    class BaseViewModelFactor(private val view: IView) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A view model without a public constructor taking exactly one IView makes
            // getConstructor throw NoSuchMethodException. Every model built by one factory gets
            // the same view.
            return modelClass.getConstructor(IView::class.java).newInstance(view)
        }
    }

    private companion object {
        const val NETWORK_ERROR = "网络连接失败，请重试"
    }
}
