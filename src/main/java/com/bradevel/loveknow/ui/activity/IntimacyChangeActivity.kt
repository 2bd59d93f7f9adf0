/*
 * Lets the user set an intimacy percentage by dragging a wave view, then saves it and returns it
 * to the caller. initView seeds the progress from the current account's stored intimacy, or else
 * its recommended value, or else 0. Each wave callback then updates the label, the recommend
 * marker and the matching description text. Descriptions arrive asynchronously from
 * KeyboardViewModel, and an entry matches when its min..max range contains the progress. Saving
 * writes the value to the user info, memory and the local store, sets the result and finishes,
 * which plays a shrink animation before the real finish.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityIntimacyChangeBinding
import com.bradevel.loveknow.model.entity.IntimacyInfo
import com.bradevel.loveknow.ui.dialog.IntimacyChangeTipDialog
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.KeyboardViewModel

@Route(path = RoutePath.IntimacyChange)
class IntimacyChangeActivity : BaseActivity() {
    /**
     * Created lazily through the BaseViewModel factory, on its first use in initView's
     * getIntimacyDesc call.
     */
    private val viewModel: KeyboardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        ).get(KeyboardViewModel::class.java)
    }

    /**
     * Assigned in getRootView, and reading it before then throws because it is lateinit.
     */
    lateinit var binding: ActivityIntimacyChangeBinding

    override fun getRootView(): View {
        binding = ActivityIntimacyChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shared by the wave callback, the save click and both description lookups, so each of them
     * sees the latest dragged value.
     */
    var currentProgress = 0
    /**
     * Null until getIntimacyDesc delivers, and while it is null the wave callback leaves the
     * description text unchanged.
     */
    private var descList: ArrayList<IntimacyInfo>? = null
    override fun initView(savedInstanceState: Bundle?) {
        // For example, a null intimacy with a recommended value of 60 gives 60, and both null
        // gives 0.
        currentProgress = UserManager.currentUser?.accountBean?.intimacy ?: (UserManager.currentUser?.accountBean?.intimacyRecommend ?: 0)

        binding.waveView.setProgress(currentProgress)
        // The marker shows only on an exact match, and a null recommended value never equals an
        // Int, so the marker stays hidden.
        binding.icRecommend.visibility = if (currentProgress == UserManager.currentUser?.accountBean?.intimacyRecommend) View.VISIBLE else View.GONE
        startAnim()
        binding.tvIntimacy.text = "$currentProgress%"

        binding.waveView.setProgressCallback {
            currentProgress = it
            binding.icRecommend.visibility = if (currentProgress == UserManager.currentUser?.accountBean?.intimacyRecommend) View.VISIBLE else View.GONE
            binding.tvIntimacy.text = "$it%"
            // Some range must contain every reachable progress, because first() throws when none
            // matches; with ranges 0..50 and 51..100, a progress of 45 shows the first range's
            // desc.
            descList?.let { list ->
                binding.tvIntimacyDesc.text = list.filter { info ->
                    currentProgress in info.min..info.max
                }.first().desc
            }

        }

        binding.tryKeyboard.setOnClickListener {
            getUserInfoViewMode().updateUserInfo(
                intimacy = currentProgress,
            ) {
                //内存修改
                UserManager.currentUser?.accountBean?.intimacy = currentProgress
                //更新数据库数据
                UserManager.updateUserInfo(UserManager.currentUser?.accountBean)

                // The caller receives RESULT_OK with the chosen progress and the tag "second".
                val intent = Intent()
                intent.putExtra("progress", currentProgress)
                intent.putExtra("tag", "second")
                setResult(RESULT_OK, intent)
                // Runs the overridden finish below, so the wave shrinks before the activity
                // closes.
                finish()

            }
        }
        // Forwards every touch on the root to the wave view, and the wave view's return value
        // decides whether the event is consumed.
        binding.root.setOnTouchListener { _, event ->
            //处理自己的波纹
            binding.waveView.onTouchEvent(event)
        }
        // The list may arrive after the user has already dragged, so the lookup uses
        // currentProgress as it is on arrival.
        viewModel.getIntimacyDesc {
            descList = it
            descList?.let { list ->
                binding.tvIntimacyDesc.text = list.filter { info ->
                    currentProgress in info.min..info.max
                }.first().desc
            }
        }

    }

    /**
     * Grows the wave view from nothing to full size about its centre over 300 ms, and shows the
     * tip dialog at the start only if MMKVUtil reports it has not been shown.
     */
    private fun startAnim() {
        val scaleAnim =
            ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnim.duration = 300
        scaleAnim.repeatCount = 0
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (!MMKVUtil.intimacyChangeTipDialogIsShow()) {
                    IntimacyChangeTipDialog(this@IntimacyChangeActivity).show()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        binding.waveView.startAnimation(scaleAnim)
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Lets the animation listener reach Activity.finish directly, because calling the overridden
     * finish would start the shrink animation again.
     */
    fun superFinish() {
        super.finish()
    }

    /**
     * Shrinks the wave view to nothing in 200 ms and closes the activity only when the animation
     * ends.
     */
    override fun finish() {
        val scaleAnim =
            ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        scaleAnim.duration = 200
        scaleAnim.repeatCount = 0
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                superFinish()
                // Passing zeros removes the default exit transition, so the shrink is the only
                // visible exit.
                overridePendingTransition(0, 0)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        binding.waveView.startAnimation(scaleAnim)
    }
}
