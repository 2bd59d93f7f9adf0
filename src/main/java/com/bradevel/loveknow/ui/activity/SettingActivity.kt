/*
 * Shows the settings screen, where each item opens a sub-page through ARouter, and some items also
 * send an analytics event first. Sign-out shows a bind-phone prompt instead when the current user
 * is a guest and a VIP; otherwise it signs the user out and closes the page. The page also closes
 * itself when a sticky EventLogin with login false or a sticky CancelLogoutEvent arrives, and
 * clears that sticky event.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivitySettingBinding
import com.bradevel.loveknow.model.event.CancelLogoutEvent
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.ui.dialog.TipDialog
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置页
 */
@Route(path = RoutePath.Setting)
class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding

    /**
     * initView reads binding, so it must be inflated here before initView runs.
     */
    override fun getRootView(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.userInfoItem.setOnClickListener {
            ARouter.getInstance().build("/app/user_setting").navigation()
        }
        binding.accountItem.setOnClickListener {
            EventUtil.sendEvent("set_zhsz")
            ARouter.getInstance().build("/app/account_setting").navigation()
        }
        binding.recommendItem.setOnClickListener {
            EventUtil.sendEvent("set_gxhtj")
            ARouter.getInstance().build("/app/individuation").navigation()
        }
        binding.signOutBtn.setOnClickListener {
            //游客且是会员时，提示先绑定手机
            if (UserManager.getCurrentUser()?.accountBean?.guset == true &&
                    UserManager.isVip()) {
                TipDialog(this,
                        "为了防止账号丢失及方便下次登录\n请先绑定手机号",
                        "立即绑定",
                        false) {
                    ARouter.getInstance().build("/app/bind_phone").navigation()
                }.show()
                // Returning here skips signOut, so a guest VIP stays signed in until a phone is
                // bound.
                return@setOnClickListener
            }
            // finish() runs right after signOut, so this page is never left open for a signed-out
            // user.
            UserManager.signOut()
            finish()
        }
        binding.notificationItem.setOnClickListener {
            ARouter.getInstance().build("/app/notify_setting").navigation()
        }
    }

    /**
     * Because it is sticky, a logout posted before this page subscribed is still delivered; events
     * with login true are left untouched and stay sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleLoginEvent(eventLogin: EventLogin) {
        if(!eventLogin.login) {
            // The event is removed so later sticky subscribers do not receive the same logout
            // again.
            EventBus.getDefault().removeStickyEvent(eventLogin)
            finish()
        }
    }

    /**
     * Any CancelLogoutEvent closes the page, whatever it holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleCancelLogoutEvent(event: CancelLogoutEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        finish()
    }

    override fun getPageTitle() = "设置"

}
