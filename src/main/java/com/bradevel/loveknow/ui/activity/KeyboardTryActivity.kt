/*
 * Gives the user a sample line to copy and a field to answer it in, and posts
 * EventKeyboardTryStart when the page is set up.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityKeyboardTryBinding
import com.bradevel.loveknow.model.event.EventKeyboardTryStart
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.RoutePath
import org.greenrobot.eventbus.EventBus

/**
 * 试用键盘: copy the sample line (tvTitle), then answer it in etText with the keyboard.
 */
@Route(path = RoutePath.KeyboardTry)
class KeyboardTryActivity : BaseActivity() {
    lateinit var binding: ActivityKeyboardTryBinding

    override fun getRootView(): View {
        binding = ActivityKeyboardTryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeBtn.setOnClickListener {
            finish()
        }
        binding.btnCopy.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, binding.tvTitle.text.toString(), false)
            // Focus moves to etText right after copying, ready for the answer.
            binding.etText.requestFocus()
        }
        // Posted in initView, so once each time the page is created, not on each resume.
        EventBus.getDefault().post(EventKeyboardTryStart())
    }
}
