/*
 * Sends the user to the system input-method settings and moves on to step 2 once ImeService shows
 * up as enabled. The check runs in onResume, so it covers both the first open and the return from
 * the settings page.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityKeyboardGuideBinding
import com.bradevel.loveknow.service.ImeService
import com.bradevel.loveknow.utils.RoutePath

/**
 * 键盘引导 step 1: enable the keyboard in the system input-method settings. Once ImeService is
 * enabled, step 2 (KeyboardGuideStep2Activity) takes over.
 */
@Route(path = RoutePath.KeyboardGuide)
class KeyboardGuideActivity : BaseActivity() {
    lateinit var binding: ActivityKeyboardGuideBinding

    override fun getRootView(): View {
        binding = ActivityKeyboardGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnStep1.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
    }

    override fun onResume() {
        super.onResume()
        if (isImeEnabled(this)) {
            // Step 1 finishes after opening step 2, so back from step 2 does not return here.
            ARouter.getInstance().build(RoutePath.KeyboardGuideStep2).navigation(this)
            finish()
        }
    }

    companion object {
        /**
         * The same test as SearchActivity's: is ImeService among the enabled input methods.
         */
        fun isImeEnabled(context: Context): Boolean {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Matches ImeService's fully qualified class name against each enabled service name;
            // any match gives true, and an empty list gives false.
            return inputMethodManager.enabledInputMethodList.indexOfFirst { it.serviceName == ImeService::class.java.name } >= 0
        }
    }
}
