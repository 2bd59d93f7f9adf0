/*
 * Lets the user pick one emotional state from five radio buttons, each tied to a numeric code from
 * 0 to 4. initView reads the current code from the launching intent, pre-checks the matching
 * button, then attaches listeners. A new check posts a sticky UserStateBean on EventBus, unchecks
 * the other buttons and sends the code through UserInfoViewModel. When the update callback runs,
 * the cached account in UserManager is changed to match and the screen closes.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityEmotionSelectBinding
import com.bradevel.loveknow.model.entity.UserStateBean
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.UserInfoViewModel
import org.greenrobot.eventbus.EventBus

class EmotionSelectActivity : BaseActivity() {

    private lateinit var binding:ActivityEmotionSelectBinding

    /**
     * Built lazily with the BaseViewModel factory, so it is first created when updateUser runs.
     */
    private val viewModel:UserInfoViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        )[UserInfoViewModel::class.java]
    }

    override fun getRootView(): View {
        binding = ActivityEmotionSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -1 is the fallback when no "emotion" extra is present; it selects the prompt text and
        // leaves every button unchecked.
        val state = intent.getIntExtra("emotion",-1)
        when(state){
            -1->binding.titleTv.text = "您还未选择感情状态"
            else->{
                binding.titleTv.text = "请选择您的感情状态"
                // Buttons are not in code order: rb1 is 4 and rb2 to rb5 are 0 to 3, so a value of
                // 2 checks rb4. A value outside 0 to 4 checks nothing. No listeners are attached
                // yet, so this pre-selection sends no update.
                when(state){
                    4->binding.rb1.isChecked = true
                    0->binding.rb2.isChecked = true
                    1->binding.rb3.isChecked = true
                    2->binding.rb4.isChecked = true
                    3->binding.rb5.isChecked = true
                }
            }
        }
        binding.rb1.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                EventBus.getDefault().postSticky(UserStateBean(4,"寻觅中"))
                updateUser(4)
                // Each cleared button fires its own listener with isChecked false, which does
                // nothing, so one selection sends one update.
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
            }
        }
        binding.rb2.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                EventBus.getDefault().postSticky(UserStateBean(0,"有好感"))
                binding.rb1.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
                updateUser(0)
            }
        }
        binding.rb3.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                EventBus.getDefault().postSticky(UserStateBean(1,"暧昧期"))
                binding.rb2.isChecked = false
                binding.rb1.isChecked = false
                binding.rb4.isChecked = false
                binding.rb5.isChecked = false
                updateUser(1)
            }
        }
        binding.rb4.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                EventBus.getDefault().postSticky(UserStateBean(2,"热恋期"))
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb1.isChecked = false
                binding.rb5.isChecked = false
                updateUser(2)
            }
        }
        binding.rb5.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                EventBus.getDefault().postSticky(UserStateBean(3,"冷淡期"))
                binding.rb2.isChecked = false
                binding.rb3.isChecked = false
                binding.rb4.isChecked = false
                binding.rb1.isChecked = false
                updateUser(3)
            }
        }
    }

    private fun updateUser(state:Int){
        // Only the emotional-state argument is non-null; the trailing lambda is the completion
        // callback.
        viewModel.updateUserInfo(null,null,null,
            state,null,null,null,null,null,null){
            // The safe calls leave the cache untouched when no user is cached, but finish still
            // runs.
            UserManager.currentUser?.accountBean?.emotionalState = state
            UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
            finish()
        }
    }
}
