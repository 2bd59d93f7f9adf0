/*
 * Tracks activity lifecycle events through one callbacks object that register() installs on the
 * application, so register() must run once after MyApplication.application exists. Started
 * activities are counted to detect leaving the app, when the count drops to zero, and returning,
 * when an activity from the app's package resumes while the background flag is set. On return it
 * notifies every FrontDeskHandler. FloatPasteActivity is left out of the counting and of return
 * detection, but still becomes currentActivity. One external login screen gets its text bolded
 * when it starts.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.ui.activity.FloatPasteActivity
import java.lang.ref.WeakReference

object ActivityLifecycleUtil {
    // 当前显示的Activity
    var currentActivity: WeakReference<Activity>? = null

    // 是否处于后台
    var isBackstage: Boolean = false

    /**
     * Handlers are called in list order on each return to the foreground; FastSearchUtil is added
     * in init.
     */
    val frontDeskHandlerList = mutableListOf<FrontDeskHandler>()

    // 开启页面的集合
    val startedActivityList = mutableListOf<Activity>()
    /**
     * Each created activity is added and stays referenced until its onActivityDestroyed removes
     * it.
     */
    val launchedActivityList = mutableListOf<Activity>()

    init {
        frontDeskHandlerList.add(FastSearchUtil)
    }

    /**
     * Depth-first walk of the view tree that bolds every TextView except labels containing the
     * given phrase. It only sees views that exist when it is called from onActivityStarted.
     */
    private fun setAllChildTextStyle(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            when (val childView = viewGroup.getChildAt(i)) {
                is TextView -> {
                    if (!childView.text.contains("提供认证服务")) {
                        childView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                is ViewGroup -> {
                    setAllChildTextStyle(childView)
                }
            }
        }
    }

    fun register() {
        MyApplication.application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                launchedActivityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Matched by class name, so FloatPasteActivity neither counts as visible nor makes
                // the list non-empty.
                if (activity.javaClass.name == FloatPasteActivity::class.java.name) {
                    return
                }
                startedActivityList.add(activity)
                if (activity.javaClass.name == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
                    setAllChildTextStyle(activity.window.decorView as ViewGroup)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)

                if (activity.javaClass.name == FloatPasteActivity::class.java.name) {
                    return
                }

                // Example: A stops, the list empties and the flag is set; A resumes, handlers run
                // and the flag clears. A resumed activity outside the app's package leaves the
                // flag set, so the handlers wait for an app activity.
                if (isBackstage && activity.javaClass.name.startsWith("com.bradevel.loveknow")) {
                    // App回到前台要执行的逻辑
                    for (item in frontDeskHandlerList) {
                        item.onFrontDesk(activity)
                    }

                    isBackstage = false
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                if (activity.javaClass.name == FloatPasteActivity::class.java.name) {
                    return
                }
                startedActivityList.remove(activity)
                // Moving from A to B starts B before A stops, so the list only empties when no
                // counted activity is visible.
                if (startedActivityList.size == 0) {
                    // App切到后台要执行的逻辑
                    isBackstage = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (launchedActivityList.contains(activity)) {
                    launchedActivityList.remove(activity)
                }
            }
        })
    }
}
