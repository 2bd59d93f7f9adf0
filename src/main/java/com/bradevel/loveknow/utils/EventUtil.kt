/*
 * Forwards analytics events to MobclickAgent.onEvent with the application context, as a bare name,
 * a name with one value, or a name with a string map.
 */
package com.bradevel.loveknow.utils

import com.bradevel.loveknow.MyApplication
import com.umeng.analytics.MobclickAgent

object EventUtil {
    fun sendEvent(eventName: String) {
        MobclickAgent.onEvent(MyApplication.application, eventName)
    }

    fun sendEvent(eventName: String, eventValue: String?) {
        MobclickAgent.onEvent(MyApplication.application, eventName, eventValue)
    }

    fun sendEvent(eventName: String,eventValue: MutableMap<String,String>) {
        MobclickAgent.onEvent(MyApplication.application, eventName,eventValue)
    }
}
