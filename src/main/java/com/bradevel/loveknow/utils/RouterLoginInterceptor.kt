/*
 * Checks every ARouter navigation in two stages. The first stage requires privacy-policy consent,
 * and the second requires a login unless the target path is in RoutePath's login-free list. Each
 * branch calls onContinue or onInterrupt once, and ARouter holds the navigation until one of them
 * is called.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.bradevel.loveknow.ui.activity.PrivacyActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * ARouter runs interceptors with lower priority numbers first.
 */
@Interceptor(priority = 1)
class RouterLoginInterceptor : IInterceptor {
    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        when {
            // Without consent, every path except Web is stopped here, login-free ones included,
            // and the privacy screen opens instead.
            !MMKVUtil.privacyPolicyAgree() && postcard.path != RoutePath.Web -> {
                // Most navigations pass no activity, so the postcard holds the application
                // context, which can start an activity only in a new task.
                postcard.context.startActivity(Intent(postcard.context, PrivacyActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // Interrupting cancels the requested navigation, and the Throwable carries no
                // message.
                callback.onInterrupt(Throwable())
            }
            RoutePath.unnecessaryLoginRouters.contains(postcard.path) || UserManager.isLogin() -> {
                callback.onContinue(postcard)
            }
            else -> {
                // ARouter can call process off the main thread, so the login screen is started in
                // a main-thread coroutine. The interrupt below is sent without waiting for it.
                MainScope().launch(Dispatchers.Main) {
                    UserManager.toLoginActivity(postcard.context)
                }
                callback.onInterrupt(Throwable())
            }
        }
    }

}
