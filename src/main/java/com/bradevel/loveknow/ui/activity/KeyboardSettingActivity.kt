/*
 * Shows a keyboard settings screen built around an intimacy percentage taken from the current
 * user's account, which drives the wave view, the percentage label, the recommend badge and the
 * pulse speed. initView wires the navigation buttons through ARouter and may open the try screen
 * at once. Tapping the wave or the label opens the change screen with request code 99, and
 * onActivityResult applies the returned value. onResume checks the overlay permission before it
 * loads the user's tones and starts the float window service.
 */
package com.bradevel.loveknow.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityKeyboardSettingBinding
import com.bradevel.loveknow.service.MyFloatWindowService
import com.bradevel.loveknow.ui.adapter.keyboard.MyKeyboardToneListAdapter
import com.bradevel.loveknow.ui.dialog.IntimacyTipDialog
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.KeyboardViewModel

@Route(path = RoutePath.KeyboardSetting)
class KeyboardSettingActivity : BaseActivity() {
    /**
     * Created on first use, which happens in onResume, through the base view model factory.
     */
    private val viewModel: KeyboardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(
            KeyboardViewModel::class.java
        )
    }
    /**
     * Shared by every callback here, so onActivityResult can fall back to it when the result has
     * no progress extra.
     */
    var currentProgress = 0
    private lateinit var binding: ActivityKeyboardSettingBinding
    override fun getRootView(): View {
        // binding is assigned only here, so every other method that touches binding depends on
        // this having run first.
        binding = ActivityKeyboardSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * One instance pulses from full size down to 90% around the view's center, so a new duration
     * set in onActivityResult applies to the animation already started.
     */
    val scaleAnimation =
        ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
    }

    override fun onUserInfoUpdate() {
        val user = UserManager.getCurrentUser()
        // Falls back from intimacy to intimacyRecommend to 0, so an account with intimacy null and
        // intimacyRecommend 60 shows 60%.
        currentProgress =
            user?.accountBean?.intimacy ?: user?.accountBean?.intimacyRecommend ?: 0
        binding.waveView.setProgress(currentProgress)

        // The badge appears only when the shown value equals the recommended one, including when
        // that value came from the fallback.
        binding.icRecommend.visibility =
            if (user != null && user.accountBean!=null && currentProgress ==  user.accountBean?.intimacyRecommend) View.VISIBLE else View.GONE
        binding.tvIntimacy.text = "$currentProgress%"
        // The tip dialog opens on each update for as long as the stored flag stays false.
        if (!MMKVUtil.intimacyTipDialogIsShow)
            IntimacyTipDialog(this).show()
        super.onUserInfoUpdate()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without privacy consent the screen closes before any view is set up, so nothing below
        // runs.
        if (!MMKVUtil.privacyPolicyAgree()) {
            startActivity(Intent(this, PrivacyActivity::class.java))
            finish()
            return
        }

        getUserInfoViewMode().getUserInfo(false)
        var gotoTry = false
        intent.getBooleanExtra("goto_try", false).let {
            gotoTry = it
        }
        val user = UserManager.getCurrentUser()
        currentProgress =
            user?.accountBean?.intimacy ?: user?.accountBean?.intimacyRecommend ?: 0

        binding.icRecommend.visibility =
            if (user != null && user.accountBean!=null  && currentProgress ==  user.accountBean?.intimacyRecommend) View.VISIBLE else View.GONE


        binding.btnVipCenter.setOnClickListener {
            ARouter.getInstance()
                .build("/app/purchasing")
                .withInt("payfor", 13)
                .navigation()
        }
        binding.ivTip.visibility = if (MMKVUtil.keyboardSettingTipShow) View.VISIBLE else View.GONE
        binding.layoutUpdate.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_update")
                .navigation()
        }
        binding.layoutQuestion.setOnClickListener {
            ARouter.getInstance()
                .build("/app/web")
                .withString("url", "http://h5.app.example/question")
                .navigation()
        }
        // The try screen opens right away, but the rest of the setup still runs beneath it.
        if (gotoTry)
            ARouter.getInstance()
                .build("/app/keyboard_try")
                .navigation(this)
        binding.tryKeyboard.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_try")
                .navigation(this)
        }
        // Higher progress gives a faster pulse: 800 minus 5 ms per point, so 40% gives 600 ms and
        // 100% gives 300 ms.
        scaleAnimation.duration = 800 - currentProgress * 5L
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        binding.waveView.startAnimation(scaleAnimation)
        binding.tvIntimacy.text = "$currentProgress%"
        binding.waveView.setProgress(currentProgress)
        // The wave cannot be edited in place; taps on it go to the change screen instead.
        binding.waveView.setCanChange(false)

        binding.waveView.setOnClickListener {
            jumpToChange()
        }
        binding.tvIntimacy.setOnClickListener {
            jumpToChange()
        }
        binding.layoutSort.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_tone_select")
                .navigation(this)
        }
        binding.tvSort.setOnClickListener {
            ARouter.getInstance()
                .build("/app/keyboard_tone_select")
                .navigation(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 99 matches the request sent by jumpToChange; other results are ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
            currentProgress = data.getIntExtra("progress", currentProgress)
            binding.tvIntimacy.text = "$currentProgress%"
            binding.waveView.setProgress(currentProgress)
            // Uses the same duration formula as initView, and the reset below restarts the
            // animation so the new speed is seen.
            scaleAnimation.duration = 800 - currentProgress.toLong() * 5
            binding.waveView.animation.reset()

            val user = UserManager.getCurrentUser()
            binding.icRecommend.visibility =
                if (user != null && user.accountBean!=null  && currentProgress ==user.accountBean?.intimacyRecommend) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Opens the change screen for a result with request code 99, which onActivityResult reads
     * back.
     */
    fun jumpToChange() {
        ARouter.getInstance()
            .build("/app/intimacy_change")
            .withTransition(R.anim.slide_in_right, 0)
            .withString("front", "First")
            .navigation(this,99)
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The float window needs the overlay permission
            if (!Settings.canDrawOverlays(this.applicationContext)) {
                // Permission denied
                MyApplication.keyboardFloatIsShow = false
                // Leaving here skips both the tone list load and the service start, and the flag
                // stays false.
                return
            }
        }
        viewModel.getMyKeyboardList {
            binding.rlvMyTone.adapter =
                MyKeyboardToneListAdapter(it?.subList(0, minOf(9, it.size)))
        }
        // The flag is set before the service starts, on every resume that has the overlay
        // permission.
        MyApplication.keyboardFloatIsShow = true
        startService(
            Intent(
                this,
                MyFloatWindowService::class.java
            )
        )
    }
}
