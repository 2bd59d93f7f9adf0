/*
 * Shows a splash screen that, when the device is online, refreshes app metadata, starts the push,
 * tracking, login and analytics SDKs, and then routes onward. Control flows from initView into a
 * coroutine, then through initThirdPart, and after a 500 ms delay into goMain. goMain picks the
 * guide, login or main screen from the stored guide flag, login state and a device check. The
 * companion flag toLogin records when the login path was taken.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivitySplashBinding
import com.bradevel.loveknow.utils.AppMetaManager
import com.bradevel.loveknow.utils.ChannelHelper
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.MyNavigationCallback
import com.bradevel.loveknow.utils.NetworkingUtil
import com.bradevel.loveknow.utils.OneKeyLoginHelper
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.TrackingHelper
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.SplashViewModel
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = RoutePath.Splash)
class SplashActivity : BaseActivity() {
    companion object {
        /**
         * Within this class it is set to true only when the device check returns false and the
         * login screen is opened.
         */
        var toLogin: Boolean = false
    }

    lateinit var binding: ActivitySplashBinding
    /**
     * Built on first use, which is in goMain, through the base factory that receives this
     * activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(SplashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations turns off the transition into this screen.
        overridePendingTransition(0, 0)
    }

    override fun getRootView(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no connection the method stops after the toast, so no SDKs start and no navigation
        // happens.
        if (!NetworkingUtil.isConnected(this)) {
            ToastUtil.showFailed("当前网络异常，请检查您的网络后重试")
            return
        }
        // a negative home_ad value is counted up by one towards zero
        val homeAd=MMKV.defaultMMKV().decodeLong("home_ad",-2)
        // For example, a missing key reads as -2 and -1 is stored; the next launch stores 0; from
        // then on the value is left as it is.
        if(homeAd<0){
            MMKV.defaultMMKV().encode("home_ad",homeAd+1)
        }
        lifecycleScope.launch {
            // refresh runs before initThirdPart in the same coroutine, so SDK setup waits until it
            // finishes.
            AppMetaManager.refresh()
            initThirdPart(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun goMain(showLoading:Boolean=false) {
        // Device checking happens only when the guide flag is set and no user is logged in.
        if (MMKVUtil.isGuid() && !UserManager.isLogin()) {
            viewModel.deviceCheck({
                // A true or null result opens the guide, and so does the failure callback; false
                // opens login, which clears the guide flag and finishes this screen.
                if (it == true) {
                    toGuide()
                } else if (it == null) {
                    toGuide()
                } else {
                    toLogin = true
                    UserManager.toLoginActivityNoLoading(this,{
                        MMKVUtil.setGuid(false)
                        finish()
                    })

                }
            }, {
                toGuide()
            })
        } else {
            // Opened from the keyboard, the running main screen is told so and skips its clipboard search.
            ARouter.getInstance().build("/app/main").withBoolean("fromKeyboard", intent.getBooleanExtra("fromKeyboard", false)).navigation(
                    this, object : MyNavigationCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            // Finishing only on arrival keeps the splash visible until the target
                            // screen has opened.
                            finish()
                        }
                    })
        }
    }

    private fun toGuide() {
        ARouter.getInstance().build("/app/guide").navigation(
            this, object : MyNavigationCallback() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
    }

    /**
     * The only call here passes false, so goMain always runs after the delay.
     */
    private fun initThirdPart(showAd: Boolean) {
        TrackingHelper.init("")
        TrackingHelper.initAdSpark(this)
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Log.e(TAG, "initThirdPart: ${JPushInterface.getRegistrationID(this)}", )
        OtherUtils.init(MyApplication.application)
        OneKeyLoginHelper.INSTANCE.init()
        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()
        UserManager.init()

        //友盟SDK初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelHelper.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE,"")

        // The coroutine belongs to lifecycleScope, so if the activity is destroyed during the
        // delay it is cancelled and no navigation follows.
        lifecycleScope.async {
            delay(500)
            if (!showAd) {
                lifecycleScope.launch {
                    goMain()
                }
            }
        }

    }
}
