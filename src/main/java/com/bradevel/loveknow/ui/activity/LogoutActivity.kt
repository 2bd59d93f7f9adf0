/*
 * Walks the user through account cancellation. Step 1 needs the agreement box ticked before it
 * shows step 2, whose confirm asks the server to cancel the account. Only the success callback
 * signs out, posts the sticky CancelLogoutEvent and closes the page.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityLogoutBinding
import com.bradevel.loveknow.model.event.CancelLogoutEvent
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * 注销账号, in two steps: agree and go on, then confirm. The sticky CancelLogoutEvent closes the
 * settings page left below.
 */
@Route(path = RoutePath.Logout)
class LogoutActivity : BaseActivity() {
    lateinit var binding: ActivityLogoutBinding

    override fun getRootView(): View {
        binding = ActivityLogoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every creation starts on step 1 with step 2 hidden.
        binding.step1Layout.visibility = View.VISIBLE
        binding.step2Layout.visibility = View.GONE
        binding.nextBtn.setOnClickListener {
            if (!binding.protocolCb.isChecked) {
                ToastUtil.show("请阅读并同意注销协议")
                return@setOnClickListener
            }
            binding.step1Layout.visibility = View.GONE
            binding.step2Layout.visibility = View.VISIBLE
        }
        binding.cancelBtn.setOnClickListener {
            finish()
        }
        binding.confirmBtn.setOnClickListener {
            // Nothing happens locally until cancelAccount calls back, so the user stays signed in
            // while the request is pending.
            userInfoViewMode.cancelAccount {
                ToastUtil.show("注销申请已提交")
                UserManager.signOut()
                // Posted sticky after signOut, so a page that registers later still gets it.
                EventBus.getDefault().postSticky(CancelLogoutEvent())
                finish()
            }
        }
    }
}
