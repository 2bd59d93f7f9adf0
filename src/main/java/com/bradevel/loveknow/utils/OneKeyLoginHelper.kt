/*
 * Drives a one-tap phone-number login through PhoneNumberAuthHelper and turns its results into
 * server login, navigation and callbacks. A single lazily built instance owns the SDK helper and
 * one token listener. init() must run first to configure the auth page, its custom third-party
 * login view and click handling. checkEnvAvailable() or showLogin() then start a request whose
 * outcome arrives in mTokenListener, and the isCheckEnv flag, set by whichever of those two ran
 * last, decides how failures are read. A success result carrying a token goes to
 * loginSuccessCallback, which exchanges it with the server and updates UserManager, while
 * SplashActivity.toLogin is shared state that every exit path checks and clears before it opens
 * the main screen.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class OneKeyLoginHelper {

    companion object {
        /**
         * The synchronized lazy block creates the helper, and with it the SDK instance, only on
         * first access. Every caller shares the flags and callbacks below, so a later showLogin or
         * checkEnvAvailable replaces the earlier caller's callbacks.
         */
        val INSTANCE: OneKeyLoginHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OneKeyLoginHelper()
        }
    }

    /**
     * Mirrors the protocol check box and gates the WeChat button in the custom view. It is flipped
     * on every "700003" click and reset to false by showLogin, never read back from the SDK, so it
     * only stays right if each toggle is reported.
     */
    private var isChecked = false

    /**
     * Set by the latest showLogin and used for failure navigation and toasts; while it is still
     * null the toast is skipped.
     */
    private var context: Context? = null
    /**
     * Receives the raw result string on both paths: on success before it is parsed, on failure
     * after any navigation has been started.
     */
    var callback: ((String?) -> Unit)? = null
    var checkEnvCallback: ((Boolean) -> Unit)? = null
    /**
     * The init block assigns the server token exchange here, and reassigning it replaces what the
     * "600000" branch does.
     */
    var loginSuccessCallback: ((String) -> Unit)? = null
    /**
     * True while the last started request was an environment check, so onTokenFailed reports false
     * instead of routing to another login screen.
     */
    var isCheckEnv: Boolean = false
    /**
     * Result of the last environment check: true after a "600024" success, false after any failure
     * while isCheckEnv is set.
     */
    var envIsAvailable: Boolean = false

    private val mTokenListener: TokenResultListener =
        object : TokenResultListener {
            // Branches on the parsed code: "600024" marks the environment usable, "600000" hands
            // the token to loginSuccessCallback, "600001" waits, and any other code closes the
            // auth page. A null string skips all of this once callback has seen it.
            override fun onTokenSuccess(s: String?) {
                callback?.invoke(s)
                if (s != null) {
                    val tokenRet = Gson().fromJson(s, TokenRet::class.java)
                    Log.e("TAG", "onTokenSuccess: " + tokenRet.code + " , " + tokenRet.msg)
                    if (tokenRet.code.equals("600024")) {
                        checkEnvCallback?.invoke(true)
                        envIsAvailable = true
                    } else if (tokenRet.code.equals("600000")) {
                        loginSuccessCallback?.invoke(tokenRet.token)
                    } else if (tokenRet.code.equals("600001")) {
                        // The auth page is now shown; the login token arrives later with "600000".
                    } else {
                        mAliComAuthHelper.quitLoginPage();
                    }
                }
            }

            // During an environment check any failure only records unavailability. Otherwise every
            // code except "700000" opens /app/login with showProtocolDialog, and codes other than
            // "700001" also show a toast. For "700000" the main screen opens only when
            // SplashActivity.toLogin is set; in every other case the page just closes.
            override fun onTokenFailed(s: String?) {
                Log.e("TAG", "onTokenFailed: " + s)
                if (isCheckEnv) {
                    envIsAvailable = false
                    checkEnvCallback?.invoke(false)
                } else {
                    if (s != null) {
                        val tokenRet = Gson().fromJson(s, TokenRet::class.java)
                        if (tokenRet.code != "700000") {
                            // quitLoginPage waits for onArrival, so the auth page stays visible
                            // until the replacement screen has been reached.
                            ARouter.getInstance().build("/app/login")
                                .withBoolean("showProtocolDialog", true).navigation(
                                    context,
                                    object : MyNavigationCallback() {
                                        override fun onArrival(postcard: Postcard?) {
                                            mAliComAuthHelper.quitLoginPage()
                                        }
                                    })
                            if (tokenRet.code != "700001") {
                                context?.let {
                                    Toast.makeText(
                                        it,
                                        "当前网络环境不支持一键登录，请使用验证码登录",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }else {
                            // toLogin is cleared before navigating, so later exit paths do not
                            // open the main screen a second time.
                            if (SplashActivity.toLogin) {
                                SplashActivity.toLogin = false
                                ARouter.getInstance().build("/app/main")
                                    .navigation(
                                        context,
                                        object : MyNavigationCallback() {
                                            override fun onArrival(postcard: Postcard?) {
                                                mAliComAuthHelper.quitLoginPage()
                                            }
                                        })
                            }else{
                                mAliComAuthHelper.quitLoginPage()
                            }
                        }
                    }
                }
                // This runs after the branches above, so callback is also invoked with null and
                // during environment checks.
                callback?.invoke(s)
            }
        };

    /**
     * mTokenListener is declared first, so it is already assigned when passed here. Its body can
     * still use this helper because it only runs on later SDK callbacks.
     */
    private val mAliComAuthHelper: PhoneNumberAuthHelper =
        PhoneNumberAuthHelper.getInstance(
            MyApplication.application,
            mTokenListener
        ) //init SDK

    /**
     * MainScope runs on the main dispatcher, so the UI and SDK calls in the exchange need no
     * thread switch.
     */
    init {
        loginSuccessCallback = { token ->
            // A failed or malformed token exchange only hides the loading, so the page stays open.
            MainScope().launch(CoroutineExceptionHandler { _, e ->
                Log.e("TAG", "oneKeyLogin: " + e.message)
                mAliComAuthHelper.hideLoginLoading()
            }) {
                val baseResponse = RetrofitUtil.getApiService().oneKeyLogin(token)
                // Only a success code logs the user in. Any other code hides the loading state and
                // shows the server message, leaving the auth page open for another try.
                if (baseResponse.getCode() == BaseResponse.ResponseCode.SUCCESS.code) {
                    UserManager.login(baseResponse.getData()!!)
                    // isNullOrEmpty() == true also holds when the current user or its accountBean
                    // is null, so any missing phone sends the user to /app/bind_phone and no
                    // update event is posted.
                    if (UserManager.isLogin() && UserManager.getCurrentUser()?.accountBean?.phone.isNullOrEmpty() == true) {
                        ARouter.getInstance().build("/app/bind_phone").navigation()
                    } else {
                        if(SplashActivity.toLogin) {
                            SplashActivity.toLogin = false;
                            ARouter.getInstance().build("/app/main").navigation()
                        }
                        // Posted sticky, so subscribers that register after this point still
                        // receive the login update.
                        EventBus.getDefault().postSticky(UserInfoUpdateEvent())
                    }
                    // The auth page closes on every successful exchange, after whichever branch
                    // above has started its navigation.
                    mAliComAuthHelper.quitLoginPage();
                } else {
                    mAliComAuthHelper.hideLoginLoading()
                    ToastUtil.show(baseResponse.message)
                }
            }
        }
    }

    /**
     * Must run before showLogin or checkEnvAvailable. It supplies the SDK info, page style, UI
     * click listener and custom view, then pre-warms the login page.
     */
    fun init() {
        mAliComAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        // The switch-account entry is hidden, so the other login routes come only from the custom
        // view registered below.
        mAliComAuthHelper.setAuthUIConfig(      //添加界面配置属性（通过setAuthUIConfig进行设置）
            AuthUIConfig.Builder()
                .setNavHidden(true)
                .setNumberSizeDp(34)
                .setNumberColor(Color.BLACK)
                .setNumFieldOffsetY(202)
                .setSloganOffsetY(261)
                .setSloganTextColor(Color.parseColor("#FF666666"))
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setSloganTextSizeDp(12)
                .setAppPrivacyOne("用户协议", Global.USER_AGREEMENT_URL)
                .setAppPrivacyTwo("用户隐私协议", Global.PRIVACY_POLICY_URL)
                .setAppPrivacyColor(Color.parseColor("#FFBEC2C8"), Color.parseColor("#FF536CF9"))
                .setPrivacyTextSizeDp(12)
                .setLogBtnOffsetY(336)
                .setLogBtnText(MyApplication.application.getString(R.string.onkey_login))
                .setLogBtnHeight(50)
                .setLogBtnTextSizeDp(18)
                .setLogBtnBackgroundDrawable(
                    MyApplication.application
                        .getDrawable(R.drawable.login_btn_shader)
                )
                .setLogBtnTextColor(Color.parseColor("#FF2A2A2A"))
                .setSwitchOffsetY(407)
                .setSwitchAccTextSizeDp(12)
                .setSwitchAccTextColor(Color.parseColor("#FF666666"))
                .setSwitchAccText("其他手机号登录")
                .setSwitchAccHidden(true)
                .setCheckedImgDrawable(
                    MyApplication.application
                        .getDrawable(R.drawable.ic_protocol_check_box_p)
                )
                .setUncheckedImgDrawable(
                    MyApplication.application
                        .getDrawable(R.drawable.protocol_check_box_bg)
                )
                .setLogBtnToastHidden(false)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertWidth(280)
                .setPrivacyAlertHeight(200)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(15, 15, 15, 15))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(10)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertBtnTextColor(Color.BLACK)
                .setPrivacyAlertContentBaseColor(Color.parseColor("#333333"))
                .setPrivacyAlertBtnBackgroundImgDrawable(
                     MyApplication.application
                        .getDrawable(R.drawable.login_btn_shader)
                )
                .setPrivacyAlertBtnHeigth(40)
                .setPrivacyAlertBtnTextSize(18)
                .setPrivacyAlertBtnWidth(200)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertTitleTextSize(20)
                .create()
        )

        // "700003" is reported when the protocol check box is toggled
        mAliComAuthHelper.setUIClickListener { code: String?, context, json ->
            if (code == "700003") {
                // Toggling instead of reading the box state relies on isChecked and the box
                // starting out the same; showLogin resets isChecked to false on each open.
                isChecked = !isChecked
            }
        }

        // The layout is placed in the auth page. onViewCreated wires its three controls, and each
        // leaves through ARouter and/or quitLoginPage.
        mAliComAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_third_part_login, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View?) {
                        view?.findViewById<QMUIRadiusImageView2>(R.id.wechatLogin)?.setOnClickListener {
                            // WeChat login needs the box checked and WeChat installed, tested in
                            // that order, so an unchecked box shows its message first.
                            if (!isChecked) {
                                ToastUtil.show("请阅读并同意用户协议及隐私协议")
                            } else if (!OtherUtils.hasWx()) {
                                ToastUtil.show("当前手机未安装微信")
                            } else {
                                ARouter.getInstance().build("/app/login")
                                    .withBoolean("wxLogin", true)
                                    .navigation()
                                mAliComAuthHelper.quitLoginPage();
                            }
                        }
                        view?.findViewById<TextView>(R.id.codeLogin)?.setOnClickListener {
                            // Code login skips the protocol check and always closes the auth page.
                            ARouter.getInstance().build("/app/login")
                                .navigation()
                            mAliComAuthHelper.quitLoginPage();
                        }
                        view?.findViewById<ImageView>(R.id.closeBtn)?.setOnClickListener {
                            // When the page was reached from the splash flow, closing still
                            // continues to the main screen; otherwise it only dismisses the page.
                            if (SplashActivity.toLogin) {
                                SplashActivity.toLogin = false
                                ARouter.getInstance().build("/app/main")
                                    .navigation()
                            }
                            mAliComAuthHelper.quitLoginPage();
                        }
                    }

                })
                .build()
        )

        // Pre-warms the page with a smaller timeout argument than accelerateLoginPage() below. No
        // listener is passed, so the result goes unobserved.
        mAliComAuthHelper.accelerateLoginPage(3000, null);
    }

    fun accelerateLoginPage() {
        mAliComAuthHelper.accelerateLoginPage(30000, null);
    }

    /**
     * isCheckEnv is set before the SDK call, so the listener reads any failure as unavailable.
     * Success is reported only through the "600024" branch, and any other success code closes the
     * page instead.
     */
    fun checkEnvAvailable(checkEnvCallback: ((Boolean) -> Unit)) {
        isCheckEnv = true
        this.checkEnvCallback = checkEnvCallback
        mAliComAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    /**
     * isCheckEnv, isChecked, context and callback are all set before getLoginToken because the
     * listener reads them when results arrive. The login token itself goes to
     * loginSuccessCallback, and callback only sees the raw string.
     */
    fun showLogin(context: Context, callback: ((String?) -> Unit)) {
        isCheckEnv = false
        isChecked = false
        this.context = context
        this.callback = callback
        mAliComAuthHelper.getLoginToken(context, 5000);
    }
}
