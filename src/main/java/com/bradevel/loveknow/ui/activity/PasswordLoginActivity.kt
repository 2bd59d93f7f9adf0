/*
 * Logs a user in with phone and password, or through WeChat, reusing LoginActivity's agreement
 * text, agreement check and success steps. Input is checked before the agreement, and the
 * agreement is always asked for with a toast, never a dialog. Each result from LoginViewModel goes
 * through onLoginSuccess before the page closes.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityPasswordLoginBinding
import com.bradevel.loveknow.model.event.WxLoginEvent
import com.bradevel.loveknow.utils.ExtendUtils
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 密码登录; codeEt holds the password. passwordLogin switches back to the code login.
 */
@Route(path = RoutePath.PasswordLogin)
class PasswordLoginActivity : BaseActivity() {
    lateinit var binding: ActivityPasswordLoginBinding
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(LoginViewModel::class.java)
    }

    override fun getRootView(): View {
        binding = ActivityPasswordLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        LoginActivity.initProtocolTv(binding.protocolTv)
        binding.loginBtn.setOnClickListener {
            val phone = binding.phoneEt.text.toString()
            if (!ExtendUtils.isPhone(phone)) {
                ToastUtil.showFailed("请输入正确的手机号码")
                return@setOnClickListener
            }
            // The password field is only checked for being empty; no length rule applies here.
            if (binding.codeEt.text.isNullOrEmpty()) {
                ToastUtil.showFailed("请输入密码")
                return@setOnClickListener
            }
            LoginActivity.checkProtocol(this, binding.protocolCb, false) {
                viewModel.passwordLogin(phone, binding.codeEt.text.toString())
            }
        }
        // The two login screens replace each other: the code login is opened and this one
        // finished, so switching back and forth does not stack them.
        binding.passwordLogin.setOnClickListener {
            ARouter.getInstance().build(RoutePath.Login).navigation(this)
            finish()
        }
        binding.wechatLogin.setOnClickListener {
            LoginActivity.checkProtocol(this, binding.protocolCb, false) { OtherUtils.wxLogin() }
        }
        viewModel.loginResultData.observe(this) {
            LoginActivity.onLoginSuccess(it)
            finish()
        }
    }

    /**
     * 微信登陆回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWxLoginEvent(event: WxLoginEvent) {
        // WeChat logins started from this page end here too, and go through the same
        // loginResultData observer.
        viewModel.wechatLogin(event.code)
    }

    override fun onBackPressed() {
        // Called before super, so a login that began at the splash still opens main when the user
        // backs out.
        LoginActivity.leaveLogin()
        super.onBackPressed()
    }
}
