/*
 * Walks a user through three steps on one screen: gender, birthday, then relationship stage. It
 * swaps which panel is visible rather than opening new screens. currentStep is the shared state:
 * the next and back buttons change it, set the progress bar to step + 1, and call initContent to
 * redraw from it. The last step sends the answers through UserInfoViewModel when the isSet extra
 * is true and a user is logged in, and stores them in MMKVUtil otherwise. Either way it then opens
 * the "/app/main" route and finishes.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityGuideBinding
import com.bradevel.loveknow.model.event.UserInfoUpdateEvent
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = RoutePath.Guide)
class GuideActivity : BaseActivity() {

    lateinit var binding: ActivityGuideBinding

    /**
     * The step being shown: 0 is gender, 1 is birthday and 2 is relationship stage.
     */
    var currentStep = 0
    /**
     * Read from the "isSet" intent extra. When true, the last step saves to the server for a
     * logged-in user, and backing out of step 0 signs the user out.
     */
    var isSet = false
    /**
     * Stays -1 until a button in sexRg is checked. After that it is 1 for manRb and 0 for any
     * other button.
     */
    var currentSex = -1
    /**
     * Stays -1 until one of rb1 to rb5 is checked; those buttons map to 4, 0, 1, 2 and 3 in that
     * order.
     */
    var currentEmotion = -1

    /**
     * Built lazily, so the view model is only created when the server save on the last step first
     * touches it.
     */
    val viewModel: UserInfoViewModel by lazy { ViewModelProvider(this,BaseViewModel.BaseViewModelFactor(this)).get(UserInfoViewModel::class.java) }

    override fun getRootView(): View {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * At steps 1 and 2 this moves back one panel instead of leaving; for example, from step 2 it
     * sets progress 2 and step 1. The next button is shown again because step 2 may have hidden
     * it.
     */
    override fun onBackPressed() {
        if (currentStep == 1){
            binding.progressBar.setProgress(1)
            currentStep = 0
            initContent()
            binding.nextBtn.visibility = View.VISIBLE
        }else if(currentStep == 2){
            binding.progressBar.setProgress(2)
            currentStep = 1
            initContent()
            binding.nextBtn.visibility = View.VISIBLE
        }else{
            // Only from step 0 does the activity close, and with isSet true the user is signed out
            // first.
            if (isSet){
                UserManager.signOut()
            }
            super.onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isSet = intent.getBooleanExtra("isSet",false)
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.nextBtn.setOnClickListener {
         // Gender is required, so while currentSex is still -1 the button does nothing on any
         // step.
         if (currentSex == -1){
             return@setOnClickListener
         }
            if (currentStep == 0){
                binding.progressBar.setProgress(2)
                currentStep = 1
                initContent()
            }else if(currentStep == 1){
                // Entering step 2 hides the button until a stage is picked, but a stage picked on
                // an earlier visit keeps it visible.
                binding.nextBtn.visibility = if (currentEmotion==-1) View.GONE else View.VISIBLE
                binding.progressBar.setProgress(3)
                currentStep = 2
                initContent()
            }else{
                val date = binding.birthdayView.getDateString()
                // The cache update, the sticky UserInfoUpdateEvent, the reset of the stored guide
                // answers to -1, -1 and an empty string, and the navigation all run only inside
                // the success callback.
                if (isSet && UserManager.isLogin()){
                    viewModel.updateUserInfo(gander = currentSex, birthday = date, emotionalState = currentEmotion,success = {
                        UserManager.getCurrentUser()?.accountBean?.gander = currentSex
                        UserManager.getCurrentUser()?.accountBean?.birthday = date
                        UserManager.getCurrentUser()?.accountBean?.emotionalState = currentEmotion
                        UserManager.updateUserInfo(UserManager.getCurrentUser()?.accountBean)
                        EventBus.getDefault().postSticky(UserInfoUpdateEvent())
                        MMKVUtil.gander = -1
                        MMKVUtil.emotion = -1
                        MMKVUtil.birthday = ""
                        ARouter.getInstance().build("/app/main").withBoolean("showKeyboardGuide",true).navigation()
                        finish()
                    })
                }else {
                    // On this branch the answers are kept in MMKVUtil and guid is set to false
                    // before the main route opens.
                    MMKVUtil.gander = currentSex
                    MMKVUtil.birthday = date
                    MMKVUtil.emotion = currentEmotion
                    MMKVUtil.guid = false
                    ARouter.getInstance().build("/app/main").withBoolean("showKeyboardGuide",true).navigation()
                    finish()
                }

            }
        }
        binding.sexRg.setOnCheckedChangeListener { group, checkedId ->
            currentSex = if (checkedId == R.id.manRb) 1 else  0
            binding.nextBtn.visibility = View.VISIBLE
        }
        // Each of the rb1 to rb5 listeners unchecks the other four by hand, so the five act as one
        // exclusive choice. Those unchecks re-enter the other listeners with isChecked false,
        // which they ignore.
        binding.rb1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                currentEmotion = 4
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
                binding.nextBtn.visibility = View.VISIBLE
            }

        }
        binding.rb2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                currentEmotion = 0
                binding.rb1.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
                binding.nextBtn.visibility = View.VISIBLE
            }
        }
        binding.rb3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                currentEmotion = 1
                binding.rb2.isChecked = false
                binding.rb1.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
                binding.nextBtn.visibility = View.VISIBLE
            }
        }
        binding.rb4.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                currentEmotion = 2
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb1.isChecked = false
                binding.rb5.isChecked = false
                binding.nextBtn.visibility = View.VISIBLE
            }
        }
        binding.rb5.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                currentEmotion = 3
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb1.isChecked = false
                binding.nextBtn.visibility = View.VISIBLE
            }
        }
        // Draws step 0 on first display, hiding the back button.
        initContent()
    }

    /**
     * Derives the visible panel, title, description and button text from currentStep alone. Any
     * step other than 0 or 2 gets the birthday texts.
     */
    private fun initContent(){
        binding.backBtn.visibility = if (currentStep == 0) View.GONE else View.VISIBLE
        binding.titleTv.text = if (currentStep == 0) "Hi，欢迎来到心动应答" else if (currentStep == 2) "选择和TA的感情阶段" else "您的生日在哪一天呢"
        binding.descTv.text = if (currentStep == 0) "选择正确的性别，帮助我为您推荐更优质的内容" else if (currentStep == 2) "选择合适的阶段「追爱键盘」帮你把握回复分寸" else "正确的生日，才可以匹配到更合适的内容哦"
        binding.birthdayContent.visibility = if (currentStep == 1) View.VISIBLE else View.GONE
        binding.sexContent.visibility = if (currentStep == 0) View.VISIBLE else View.GONE
        binding.emotionLayout.visibility = if (currentStep == 2) View.VISIBLE else View.GONE
        binding.nextBtn.text = if (currentStep == 2) "完成，启用键盘" else "下一步"
    }

}
