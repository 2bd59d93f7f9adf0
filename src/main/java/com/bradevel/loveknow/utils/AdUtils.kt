/*
 * Shows a splash ad before the main screen. init starts the ad SDK, and only a successful start
 * leads to loadSplashAd, which requests the ad with a 3500 ms timeout. A failed start, a failed
 * load, a null or failed render, a finishing activity and the ad's close all end in goMain(true).
 * That makes goMain the single way out to the next screen. A successful load does nothing by
 * itself, because display waits for the render callback.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R

object AdUtils {

    /**
     * Milliseconds, passed as the last argument of loadSplashAd.
     */
    private const val AD_TIME_OUT = 3500

    /**
     * Needs an Activity because the ad native object is created from it and its isFinishing state
     * is checked before showing.
     */
    fun init(
        context: Activity, goMain: (bool: Boolean) -> Unit, parent: View, root: ViewGroup
    ) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .appName(context.resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                    loadSplashAd(context, goMain, parent, root)
                }

                // The SDK could not start, so the ad is skipped.
                override fun fail(code: Int, msg: String) {
                    goMain(true)
                }
            })
    }

    /**
     * The image size is the full display in pixels, and the express size is the screen converted
     * to dp; for example, 1080 px at density 3 gives 360 dp.
     */
    private fun loadSplashAd(
        context: Activity, goMain: (bool: Boolean) -> Unit, parent: View, root: ViewGroup
    ) {
        //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            )
            .setExpressViewAcceptedSize(
                QMUIDisplayHelper.pxToDp(QMUIDisplayHelper.getScreenWidth(context).toFloat()).toFloat(),
                QMUIDisplayHelper.pxToDp(QMUIDisplayHelper.getScreenHeight(context).toFloat()).toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess() {
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                goMain(true)
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // A null ad is handled like a render failure.
                if (ad == null) {
                    goMain(true)
                    return
                }
                // When the activity is already finishing, the ad view is not attached and the flow
                // moves on.
                if (!context.isFinishing) {
                    ad.splashAdListener = object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                        }

                        override fun onSplashAdClick(splashAd: CSJSplashAd?) {
                        }

                        // Closing the ad, whatever the close type, continues to the main screen.
                        override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                            goMain(true)
                        }
                    }
                    // The container is made visible and emptied, so the splash view becomes root's
                    // only child.
                    parent.visibility = View.VISIBLE
                    root.removeAllViews()
                    //把SplashView 添加到ViewGroup中
                    ad.showSplashView(
                        root
                    )
                } else {
                    goMain(true)
                }
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                goMain(true)
            }
        }, AD_TIME_OUT)
    }
}
