/*
 * BaseViewModel calls showLoading before a request and hideLoading after it. It checks isDestroy
 * before hideLoading and onRequestFailed, and skips both once isDestroy returns true; it does not
 * use getLife.
 */
package com.bradevel.loveknow.base;

import kotlinx.coroutines.CoroutineScope;

/**
 * The screen a view model works for (BaseActivity, BaseFragment). BaseViewModel.launch shows and
 * hides the loading dialog through it and reports failures to it.
 * Java, so that Kotlin callers can also read getLife() as the property {@code life}.
 */
public interface IView {

    /**
     * Coroutine scope that ends with the screen.
     */
    CoroutineScope getLife();

    void showLoading();

    void hideLoading();

    boolean isDestroy();

    /**
     * A request failed: code is the server's code (-1 when no answer arrived), msg its message.
     */
    void onRequestFailed(int code, String msg);
}
