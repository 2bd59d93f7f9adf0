/*
 * Logs a user in by phone and SMS code or through WeChat, and holds the helpers both login screens
 * share. The code button starts a 60-second countdown once the server accepts the request; the
 * login buttons check the phone, the code and the agreement box, then call LoginViewModel.
 * WeChat's result comes back as a WxLoginEvent whose code is passed to wechatLogin. Every login
 * result lands in loginResultData, where onLoginSuccess stores the user and routes on. leaveLogin
 * opens main only for a flow that began at the splash.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityLoginBinding
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.model.event.WxLoginEvent
import com.bradevel.loveknow.ui.dialog.TipDialog
import com.bradevel.loveknow.utils.ExtendUtils
import com.bradevel.loveknow.utils.Global
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录. Opened when the one-key login fails or the user picks another method
 * (OneKeyLoginHelper): "showProtocolDialog" asks for the agreements in a dialog instead of a
 * toast, "wxLogin" starts the WeChat login at once (its agreement box was ticked on the one-key
 * page).
 */
@Route(path = RoutePath.Login)
class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(LoginViewModel::class.java)
    }
    /**
     * True from the first tick until onFinish; while it is true the code button does nothing.
     */
    private var isCountingDown = false

    override fun getRootView(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val showProtocolDialog = intent.getBooleanExtra("showProtocolDialog", false)
        initProtocolTv(binding.protocolTv)
        binding.getCodeBtn.setOnClickListener {
            if (!isCountingDown) getCode()
        }
        binding.loginBtn.setOnClickListener {
            val phone = binding.phoneEt.text.toString()
            if (!ExtendUtils.isPhone(phone)) {
                ToastUtil.showFailed("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (binding.codeEt.text.isNullOrEmpty()) {
                ToastUtil.showFailed("请输入验证码")
                return@setOnClickListener
            }
            // The phone and code are checked before the agreement, so the dialog or toast appears
            // only for valid input.
            checkProtocol(this, binding.protocolCb, showProtocolDialog) {
                viewModel.codeLogin(phone, binding.codeEt.text.toString())
            }
        }
        binding.passwordLogin.setOnClickListener {
            ARouter.getInstance().build(RoutePath.PasswordLogin).navigation(this)
            finish()
        }
        binding.wechatLogin.setOnClickListener {
            checkProtocol(this, binding.protocolCb, showProtocolDialog) { OtherUtils.wxLogin() }
        }
        // Both code and WeChat logins end here; the page closes after onLoginSuccess has routed
        // on.
        viewModel.loginResultData.observe(this) {
            onLoginSuccess(it)
            finish()
        }
        if (intent.getBooleanExtra("wxLogin", false)) {
            // The box is ticked before the WeChat login starts, so a later tap on a button here
            // passes checkProtocol.
            binding.protocolCb.isChecked = true
            OtherUtils.wxLogin()
        }
    }

    private fun getCode() {
        val phone = binding.phoneEt.text.toString()
        if (!ExtendUtils.isPhone(phone)) {
            ToastUtil.showFailed("请输入正确的手机号码")
            return
        }
        // The countdown starts only from this success callback; if the callback never runs, the
        // button stays free.
        viewModel.getLoginCode(phone) {
            ToastUtil.show("发送成功")
            countDownTimer.start()
        }
    }

    /**
     * Runs 60 seconds with a tick each second; the label shows whole seconds left by integer
     * division, so 42,500 ms left reads 重新获取(42).
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            binding.getCodeBtn.text = String.format("重新获取(%d)", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            isCountingDown = false
            binding.getCodeBtn.text = "获取验证码"
        }
    }

    /**
     * 微信登陆回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWxLoginEvent(event: WxLoginEvent) {
        // The WeChat auth code from the event is sent to the server; the result comes back through
        // loginResultData.
        viewModel.wechatLogin(event.code)
    }

    override fun onBackPressed() {
        // leaveLogin runs before the page closes, so backing out of a login that started at the
        // splash still reaches main.
        leaveLogin()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here because its ticks write to binding; onDestroy runs whether or not the
        // countdown is still going.
        countDownTimer.cancel()
    }

    companion object {
        /**
         * Links the two agreements in the protocol text of both login screens.
         */
        fun initProtocolTv(protocolTv: TextView) {
            val source = "我已阅读并同意《用户协议》和《隐私政策》"
            val content = SpannableString(source)
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.USER_AGREEMENT_URL, "用户协议")
                }
            }, source.indexOf("《用户协议》"), source.indexOf("《用户协议》") + 6, 0)
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.PRIVACY_POLICY_URL, "隐私政策")
                }
            }, source.indexOf("《隐私政策》"), source.indexOf("《隐私政策》") + 6, 0)
            protocolTv.text = content
            protocolTv.movementMethod = LinkMovementMethod.getInstance()
            protocolTv.highlightColor = Color.TRANSPARENT
        }

        /**
         * Runs the action once the agreement box is ticked. Unticked, it asks in a dialog (whose
         * confirm ticks the box and goes on) when showDialog is set, otherwise with a toast.
         */
        fun checkProtocol(context: Context, protocolCb: CheckBox, showDialog: Boolean, action: () -> Unit) {
            if (protocolCb.isChecked) {
                action()
            } else if (showDialog) {
                TipDialog(context, "请阅读并同意《用户协议》和《隐私政策》", "同意") {
                    // The box is ticked before the action runs, so a later attempt goes straight
                    // through.
                    protocolCb.isChecked = true
                    action()
                }.show()
            } else {
                ToastUtil.show("请阅读并同意用户协议及隐私协议")
            }
        }

        /**
         * The same steps as a one-key login (OneKeyLoginHelper): an account without a phone goes
         * on to phone binding, otherwise main is opened when the login came from the splash.
         */
        fun onLoginSuccess(user: UserBean) {
            UserManager.login(user)
            // Read back from UserManager after login, so an empty or missing phone in the stored
            // account decides the branch.
            if (UserManager.getCurrentUser()?.accountBean?.phone.isNullOrEmpty()) {
                // On this branch leaveLogin is not called, so the splash flag stays set for the
                // binding step.
                ARouter.getInstance().build(RoutePath.BindPhone).navigation()
            } else {
                leaveLogin()
                // Sticky, so a subscriber registered after this post still receives it.
                EventBus.getDefault().postSticky(UserInfoUpdateEvent())
            }
        }

        /**
         * Opens main once for a login flow that started at the splash.
         */
        fun leaveLogin() {
            if (SplashActivity.toLogin) {
                // Cleared before navigating, so a second call does nothing.
                SplashActivity.toLogin = false
                ARouter.getInstance().build(RoutePath.Main).navigation()
            }
        }
    }
}
