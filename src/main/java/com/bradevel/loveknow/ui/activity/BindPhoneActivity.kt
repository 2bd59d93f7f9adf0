/*
 * Binds a phone number to the signed-in account through an SMS code. getCode asks
 * BindPhoneViewModel to send a code and, on success, starts a 60-second countdown that blocks
 * repeat requests. login checks both fields, then calls bindPhone with a success and a failure
 * callback. Both outcomes that count as bound log the user in, post EventLogin, open the main
 * screen if SplashActivity.toLogin is set, and close this screen; onBackPressed may sign the user
 * out instead.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityBindPhoneBinding
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.utils.ExtendUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.BindPhoneViewModel

import androidx.lifecycle.ViewModelProvider

import org.greenrobot.eventbus.EventBus

@Route(path = RoutePath.BindPhone)
class BindPhoneActivity : BaseActivity() {
    lateinit var binding: ActivityBindPhoneBinding
    /**
     * Created lazily on first use through the BaseViewModel factory.
     */
    val viewModel: BindPhoneViewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(BindPhoneViewModel::class.java) }
    /**
     * Set only by the timer callbacks, so it turns true at the first tick, not at start().
     */
    private var isCountingDown = false
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            // Integer division floors the seconds left, so 59,400 ms left shows as 59.
            binding.codeBtn.text = String.format("重新获取(%d)", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            isCountingDown = false
            binding.codeBtn.text = "获取验证码"
        }
    }

    override fun getRootView(): View {
        // Sets the lateinit binding, which initView, the timer and every listener read afterwards.
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.codeBtn.setOnClickListener {
            if (isCountingDown.not()) getCode()
        }
        binding.loginBtn.setOnClickListener { login() }
        // Returning false leaves the editor action unconsumed, so the keyboard's own handling
        // still runs after login() is tried.
        binding.codeEt.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    login()
                }
            }
            false
        }
        // Both fields get the same check, so an edit to either one re-enables or disables the
        // login button.
        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.loginBtn.isEnabled = ExtendUtils.isPhone(binding.phoneEt.text.toString()) && binding.codeEt.text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.loginBtn.isEnabled = ExtendUtils.isPhone(binding.phoneEt.text.toString()) && binding.codeEt.text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun login() {
        if (!ExtendUtils.isPhone(binding.phoneEt.text.toString())) {
            ToastUtil.showFailed("请输入正确的手机号码")
            return
        }
        if (binding.codeEt.text.isNullOrEmpty()) {
            ToastUtil.showFailed("请输入验证码")
            return
        }
        // The first lambda gets the bound user on success; the trailing lambda gets the error
        // code, message and an optional user.
        viewModel.bindPhone(binding.phoneEt.text.toString(), binding.codeEt.text.toString(),
            {
                ToastUtil.show("绑定成功")
                // The cached user's phone is updated before UserManager.login replaces the session
                // with the returned user, which !! requires to be non-null.
                UserManager.getCurrentUser()?.accountBean?.phone = binding.phoneEt.text.toString()
                UserManager.login(it!!)
                EventBus.getDefault().post(EventLogin(true))
                // The flag is cleared before navigating, so only the first screen that sees it
                // opens the main route.
                if (SplashActivity.toLogin) {
                    SplashActivity.toLogin = false
                    ARouter.getInstance().build("/app/main").navigation()
                }
                finish()
            })
        { code: Int, msg: String, user: UserBean? ->
            // 1217: the phone is already bound, the returned account is used instead
            if (code == 1217 && user != null) {
                UserManager.login(user)
                ToastUtil.show("绑定成功")
                EventBus.getDefault().post(EventLogin(true))
                if (SplashActivity.toLogin) {
                    SplashActivity.toLogin = false
                    ARouter.getInstance().build("/app/main").navigation()
                }
                finish()
            } else {
                ToastUtil.show(msg)
            }
        }

    }

    override fun onBackPressed() {
        // This navigation runs before any branch below, whatever the user's state.
        if (SplashActivity.toLogin) {
            SplashActivity.toLogin = false
            ARouter.getInstance().build("/app/main").navigation()
        }
        if (UserManager.getCurrentUser()?.accountBean?.guset == true) {
            super.onBackPressed()
            return
        }
        // Leaving without a bound phone signs out, unless binding is optional
        if (UserManager.getCurrentUser()?.accountBean?.phone.isNullOrEmpty()) {
            // A missing forceBind extra defaults to true, so only callers that pass false let the
            // user leave with no phone and stay signed in.
            if (intent.getBooleanExtra("forceBind", true))
                UserManager.signOut()
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    /**
     * Adds nothing; failures are handled by the base class.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
    }

    private fun getCode() {
        if (ExtendUtils.isPhone(binding.phoneEt.text.toString()).not()) {
            ToastUtil.showFailed("请输入正确的手机号码")
            return
        }
        viewModel.getBindPhoneCode(binding.phoneEt.text.toString()) {
            ToastUtil.show("发送成功")
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button usable.
            countDownTimer.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from writing to the views of a destroyed screen.
        countDownTimer.cancel()
    }
}
