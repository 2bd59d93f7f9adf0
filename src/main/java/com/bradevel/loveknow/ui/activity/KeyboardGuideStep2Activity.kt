/*
 * Reuses the step-1 layout with a new button label; the button opens the system input-method
 * picker. The check runs whenever the window regains focus, which happens as the picker closes. On
 * success it opens the keyboard settings with goto_try set and closes itself.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityKeyboardGuideBinding
import com.bradevel.loveknow.utils.RoutePath

/**
 * 键盘引导 step 2 (same layout as step 1): switch to the keyboard in the input-method picker. Once
 * it is the current one, the keyboard settings open straight on the try page ("goto_try").
 */
@Route(path = RoutePath.KeyboardGuideStep2)
class KeyboardGuideStep2Activity : BaseActivity() {
    lateinit var binding: ActivityKeyboardGuideBinding

    override fun getRootView(): View {
        binding = ActivityKeyboardGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the label differs from step 1.
        binding.btnStep1.text = "去切换"
        binding.btnStep1.setOnClickListener {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
    }

    /**
     * Focus comes back when the picker closes. The keyboard is current when the current subtype
     * carries its icon, the test MyFloatWindowService uses.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Read on every focus change, gained or lost; a null subtype never passes.
        val currentSubtype = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).currentInputMethodSubtype
        // isFinishing keeps a focus change that arrives after finish from opening the settings
        // page a second time.
        if (hasFocus && !isFinishing && currentSubtype != null && currentSubtype.iconResId == R.drawable.ic_float_logo) {
            ARouter.getInstance().build(RoutePath.KeyboardSetting).withBoolean("goto_try", true).navigation(this)
            finish()
        }
    }
}
