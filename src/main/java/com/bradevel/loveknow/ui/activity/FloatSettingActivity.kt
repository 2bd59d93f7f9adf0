/*
 * Offers the float window setup: a two-step permission dialog, shortcuts to the VIP page, WeChat,
 * the keyboard try page and the tone list, and a preview of the user's own tones. Every onResume
 * checks the overlay permission, so coming back from the system settings page picks up a new
 * grant. Without the permission, MyApplication.keyboardFloatIsShow is cleared and nothing else
 * happens. With it, the tone list is loaded, the flag is set and MyFloatWindowService is started.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.databinding.ActivityFloatSettingBinding
import com.bradevel.loveknow.databinding.DialogFloatSettingBinding
import com.bradevel.loveknow.service.MyFloatWindowService
import com.bradevel.loveknow.ui.adapter.keyboard.MyKeyboardToneListAdapter
import com.bradevel.loveknow.ui.dialog.ChatVipTipDialog
import com.bradevel.loveknow.utils.JumpPermissionManagement
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RoutePath
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager
import com.bradevel.loveknow.viewmodel.KeyboardViewModel

/**
 * 悬浮窗设置: the float window (MyFloatWindowService) runs while the overlay permission is granted,
 * the same rule as KeyboardSettingActivity and WebActivity.
 */
@Route(path = RoutePath.FloatSetting)
class FloatSettingActivity : BaseActivity() {
    private val viewModel: KeyboardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(KeyboardViewModel::class.java)
    }
    lateinit var binding: ActivityFloatSettingBinding

    override fun getRootView(): View {
        binding = ActivityFloatSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getPageTitle(): String {
        return "悬浮窗设置"
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnSetting.setOnClickListener {
            showSettingDialog()
        }
        binding.btnVipCenter.setOnClickListener {
            // Opens the purchasing page with payfor 13, the same code the VIP tip dialog gets.
            ARouter.getInstance().build(RoutePath.Purchasing).withInt("payfor", 13).navigation()
        }
        binding.goWechat.setOnClickListener {
            if (OtherUtils.hasWx()) OtherUtils.openWx() else ToastUtil.show("当前手机未安装微信")
        }
        binding.tryKeyboard.setOnClickListener {
            ARouter.getInstance().build(RoutePath.KeyboardTry).navigation(this)
        }
        binding.btnAllTone.setOnClickListener {
            ARouter.getInstance().build(RoutePath.KeyboardToneSelect).navigation(this)
        }
        // The float window is not shown to a non-VIP when the keyboard is VIP-only (as in MainActivity)
        if (!UserManager.isVip && UserManager.getCurrentUser()?.accountBean?.isVipKeyboard == true) {
            // Checked in initView, so the tip appears once per creation of the page.
            ChatVipTipDialog(this, R.layout.dialog_float_vip_tip, 13, "追爱键盘当前为\nVIP专属服务").show()
        }
    }

    /**
     * Step 1 grants the overlay permission, step 2 opens the app's permission page (background run).
     */
    private fun showSettingDialog() {
        val dialogBinding = DialogFloatSettingBinding.inflate(layoutInflater)
        val dialog = QMUIDialog(this)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnStep1.setOnClickListener {
            dialog.dismiss()
            // The settings page is opened for this app's package only; the result is not read here
            // but in onResume when the user comes back.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", packageName, null)))
        }
        dialogBinding.btnStep2.setOnClickListener {
            dialog.dismiss()
            JumpPermissionManagement(this).jumpPermissionPage()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Below Android M the overlay check is skipped and the service is always started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
            MyApplication.keyboardFloatIsShow = false
            return
        }
        viewModel.getMyKeyboardList {
            // At most nine of the user's tones are previewed: a list of 12 shows the first 9, a
            // list of 4 shows all 4; a null list is passed on as null.
            binding.listMyTone.adapter = MyKeyboardToneListAdapter(it?.subList(0, minOf(9, it.size)))
        }
        // Set before the service starts; startService is called on every resume that has the
        // permission.
        MyApplication.keyboardFloatIsShow = true
        startService(Intent(this, MyFloatWindowService::class.java))
    }
}
