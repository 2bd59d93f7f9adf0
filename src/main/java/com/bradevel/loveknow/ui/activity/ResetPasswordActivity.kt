/*
 * Verifies the signed-in user's identity with an SMS code before a password reset. The user's
 * phone number is shown masked, and the get-code button asks the view model to send a code, then
 * starts a 60-second countdown that blocks repeat requests through the shared isCountingDown flag.
 * The confirm button or the keyboard's Go key checks the entered code, and that call's callback
 * opens the set-password screen with the phone and code and closes this one.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityResetPasswordBinding
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.RestPasswordViewModel

//重设密码---验证身份
@Route(path = RoutePath.ResetPassword)
class ResetPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityResetPasswordBinding
    /**
     * Created lazily on first use, through the base factory that receives this activity.
     */
    private val viewModel: RestPasswordViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(RestPasswordViewModel::class.java)
    }
    private var isCountingDown: Boolean = false
    /**
     * Assigns binding, which every listener and the timer use, so it must run before initView.
     */
    override fun getRootView(): View {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.getCodeBtn.setOnClickListener {
            // isCountingDown is true from the countdown's first tick until onFinish, so taps during
            // the 60 s wait send no new code.
            if (isCountingDown) {
                return@setOnClickListener
            }
            getCode()
        }
        // Only the masked form reaches the field: characters 3 to 7 become five stars, so
        // 13812345678 shows as 138*****678. next and getCode read the real number from UserManager
        // again.
        val phone = UserManager.currentUser?.accountBean?.phone
        if (phone != null) {
            binding.phoneEt.setText(phone.replaceRange(3, 8, "*****").toString())
        }
        binding.loginBtn.setOnClickListener {
            next()
        }
        binding.codeEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            //键盘的Go键触发下一步
            if (actionId == EditorInfo.IME_ACTION_GO) {
                next()
            }
            // Returning false leaves the editor action to the default handling as well.
            return@OnEditorActionListener false
        })
        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the confirm button disabled while the code field is empty.
                binding.loginBtn.isEnabled = binding.codeEt.text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun next() {
        val phone = UserManager.currentUser?.accountBean?.phone
        if (phone.isNullOrEmpty()) {
            ToastUtil.showFailed("手机号码获取失败")
            return
        }
        if (binding.codeEt.text.isNullOrEmpty()) {
            ToastUtil.showFailed("请输入验证码")
            return
        }
        // The navigation and finish sit in the callback, so they run only when checkCode invokes
        // it.
        viewModel.checkCode(UserManager.currentUser?.accountBean?.phone!!, binding.codeEt.text.toString()) {
            ARouter.getInstance().build("/app/set_password").withString("phone", UserManager.currentUser?.accountBean?.phone!!).withString(
                "code", binding.codeEt.text.toString()).navigation(this)
            finish()
        }

    }

    private fun getCode() {
        val phone = UserManager.currentUser?.accountBean?.phone
        if (phone.isNullOrEmpty()) {
            ToastUtil.showFailed("手机号码获取失败")
            return
        }
        viewModel.getCode(UserManager.currentUser?.accountBean?.phone!!) {
            ToastUtil.show("发送成功")
            // The resend lock starts only in this callback, not when the button is tapped.
            countDownTimer.start()
        }

    }

    /**
     * Runs for 60000 ms with a tick each second. The label shows the whole seconds left, so 45300
     * ms shows as 45.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            binding.getCodeBtn.text = String.format("重新获取(%d)", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            isCountingDown = false
            binding.getCodeBtn.text = "获取验证码"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from writing to the binding after the activity is destroyed.
        countDownTimer.cancel()
    }
}
