/*
 * Lets the user set a new password using the phone number and verification code passed in as
 * intent extras. The submit button is enabled only while the typed text passes
 * ExtendUtils.isPassword. A click sends the phone, code and password to
 * RestPasswordViewModel.setPwd, whose callback shows a toast and closes the screen.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivitySetPasswordBinding
import com.bradevel.loveknow.utils.ExtendUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.viewmodel.RestPasswordViewModel
import androidx.lifecycle.ViewModelProvider

@Route(path = RoutePath.SetPassword)
class SetPasswordActivity : BaseActivity() {
    lateinit var binding: ActivitySetPasswordBinding
    private val viewModel: RestPasswordViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[RestPasswordViewModel::class.java]
    }
    override fun getRootView(): View {
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.passwordEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Checked again after every edit, so the button follows the current text; before
                // the first edit it keeps whatever state the layout gives it.
                binding.loginBtn.isEnabled = ExtendUtils.isPassword(binding.passwordEt.text.toString())
            }

        })

        val phone = intent.getStringExtra("phone")
        val code = intent.getStringExtra("code")

        // If either extra is missing or empty, no click listener is attached, so the button does
        // nothing even when it is enabled.
        if (!phone.isNullOrEmpty() && !code.isNullOrEmpty()) {
            binding.loginBtn.setOnClickListener {
                // The password is read at click time, not taken from the last check made by the
                // watcher.
                viewModel.setPwd(phone, code, binding.passwordEt.text.toString()) {
                    ToastUtil.show("新密码设置成功")
                    finish()
                }
            }
        }
    }

}
