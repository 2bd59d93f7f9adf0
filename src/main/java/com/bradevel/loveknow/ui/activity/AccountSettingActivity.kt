/*
 * Lets a logged-in user see and change the accounts linked to their login: a masked phone number
 * or an unbound prompt, password reset, logout, and binding or unbinding WeChat. The phone state
 * is read from UserManager.currentUser in initView and again on every onResume, so a binding made
 * on another screen shows up on return. WeChat binding is asynchronous. The tap starts an external
 * login through OtherUtils, the result arrives later as a WxLoginEvent, and
 * LoginViewModel.wechatBind exchanges its code before the label and the cached account record are
 * updated. A sticky EventLogin whose login flag is false closes the screen.
 */
package com.bradevel.loveknow.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.utils.RoutePath
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import androidx.lifecycle.ViewModelProvider
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityAccountSettingBinding
import com.bradevel.loveknow.model.event.EventLogin
import com.bradevel.loveknow.model.event.WxLoginEvent
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = RoutePath.AccountSetting)
class AccountSettingActivity : BaseActivity() {
    lateinit var binding: ActivityAccountSettingBinding
    override fun getRootView(): View {
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The view model is created lazily on first access, through the factory that receives this
     * activity.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))
            .get(LoginViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.currentUser?.accountBean?.phone.isNullOrEmpty()) {
            binding.phoneTv.text = "未绑定"
            binding.phoneItem.setOnClickListener {
                ARouter.getInstance().build("/app/bind_phone").navigation()
            }
        } else {
            // When a phone is already bound, the listener is replaced by an empty one, so a tap
            // handler left by an earlier unbound pass no longer opens the bind screen.
            binding.phoneItem.setOnClickListener {  }
            // replaceRange(3, 8) swaps indices 3 to 7 for five asterisks, so an 11-digit number
            // keeps only its first three and last three digits.
            binding.phoneTv.text = UserManager.currentUser?.accountBean?.phone?.replaceRange(3,8,"*****")?.toString()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.logOutBtn.setOnClickListener {
            // The screen finishes right after routing to logout, so the account page is not left
            // behind it.
            ARouter.getInstance().build("/app/logout").navigation()
            finish()
        }

        binding.changePwdItem.setOnClickListener {
            ARouter.getInstance().build("/app/reset_password").navigation(this)
        }
        if (UserManager.currentUser?.accountBean?.phone.isNullOrEmpty()) {
            binding.phoneTv.text = "未绑定"
            binding.phoneItem.setOnClickListener {
                ARouter.getInstance().build("/app/bind_phone").navigation()
            }
        } else {
            binding.phoneTv.text = UserManager.currentUser?.accountBean?.phone?.replaceRange(3,8,"*****")?.toString()
        }

        // If wechatBound is null, the label keeps whatever text the layout gives it.
        UserManager.currentUser?.accountBean?.wechatBound?.let {
            binding.bindStateTv.text = if (it) "已绑定" else "未绑定"
        }
        binding.wechatItem.setOnClickListener {
            if (UserManager.currentUser?.accountBean?.wechatBound == true) {
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("是否确定解除微信绑定?")
                    .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    .addAction("确定") { dialog, _ ->
                        dialog.dismiss()
                        viewModel.unBind {
                            ToastUtil.show("已解除微信绑定")
                            binding.bindStateTv.text = "未绑定"
                            // The flag is changed in memory and then passed to updateUserInfo, so
                            // later reads of currentUser see the unbound state.
                            UserManager.currentUser?.accountBean?.wechatBound = false
                            UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
                        }
                    }
                    .show()
            } else {
                if (!OtherUtils.hasWx()) {
                    ToastUtil.show("当前手机未安装微信")
                    return@setOnClickListener
                }
                // The label is checked as well as the flag, so a bind that already shows on screen
                // is not started a second time.
                if (binding.bindStateTv.text.toString() == "已绑定") {
                    return@setOnClickListener
                }
                OtherUtils.wxLogin()
            }
        }
    }

    override fun getPageTitle(): String {
        return "账号设置"
    }

    /**
     * Because delivery is sticky, an EventLogin posted before this subscriber was registered still
     * reaches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleLoginEvent(eventLogin: EventLogin) {
        if (!eventLogin.login) {
            finish()
        }
    }

    /**
     * 微信登陆回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWxLoginEvent(event: WxLoginEvent) {
        // This runs only when a WeChat login result is posted, and the UI and cached record change
        // only inside the success callback.
        viewModel.wechatBind(event.code) {
            ToastUtil.show("绑定成功")
            binding.bindStateTv.text = "已绑定"
            UserManager.currentUser?.accountBean?.wechatBound = true
            UserManager.updateUserInfo(UserManager.currentUser?.accountBean)
        }
    }
}
