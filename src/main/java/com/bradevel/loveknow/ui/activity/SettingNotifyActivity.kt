/*
 * Mirrors on a switch whether the system allows this app's notifications, and sends the user to
 * the system notification settings to change it. The switch never flips on its own: its touches go
 * to the pushSetting row, whose click opens system settings. onResume reads the system state
 * again, so the switch matches any change made there once the user comes back.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.databinding.ActivityNotifySettingBinding
import com.bradevel.loveknow.utils.RoutePath

/**
 * 通知设置页
 */
@Route(path = RoutePath.NotifySetting)
class SettingNotifyActivity : BaseActivity() {

    lateinit var binding: ActivityNotifySettingBinding

    override fun getRootView(): View {
        binding = ActivityNotifySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so a change made in system settings shows on the
        // switch.
        val isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.switchBtn.isChecked = isOpened
    }

    override fun initView(savedInstanceState: Bundle?) {

        val isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.switchBtn.isChecked = isOpened

        binding.pushDescTv.text = Html.fromHtml("若不想收到心动应答通知，<br>请在 <font color='#3ACD9C'>设置-心动应答-通知管理</font> 中手动关闭")

        // The row's onTouchEvent result is returned as the consumed flag, so when the row handles
        // the touch the switch does not toggle itself and the tap opens settings instead.
        binding.switchBtn.setOnTouchListener { _, event ->
            binding.pushSetting.onTouchEvent(event)
        }

        binding.pushSetting.setOnClickListener {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // API 26 and above take only the package extra; older versions also get the app uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else {
                // android 8.0以下
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        }

    }

    override fun getPageTitle() = "通知设置"

}
