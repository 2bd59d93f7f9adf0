/*
 * Reacts to an activity coming to the foreground by offering a search dialog when the clipboard
 * holds text. An activity is skipped if it has a fromFloat intent extra, if it is a BaseActivity
 * whose handleFastSearch flag is off, or if its class name is listed. ClipboardUtil's share sheet
 * is closed first, and the clipboard is read after a 200 ms delay.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.bradevel.loveknow.R
import com.bradevel.loveknow.base.BaseActivity
import com.bradevel.loveknow.ui.activity.BindPhoneActivity
import com.bradevel.loveknow.ui.activity.ChatActivity
import com.bradevel.loveknow.ui.activity.EmotionSelectActivity
import com.bradevel.loveknow.ui.activity.FloatSettingActivity
import com.bradevel.loveknow.ui.activity.GuideActivity
import com.bradevel.loveknow.ui.activity.HomePurchasingActivity
import com.bradevel.loveknow.ui.activity.IntimacyChangeActivity
import com.bradevel.loveknow.ui.activity.KeyboardGuideActivity
import com.bradevel.loveknow.ui.activity.KeyboardGuideStep2Activity
import com.bradevel.loveknow.ui.activity.KeyboardPickerActivity
import com.bradevel.loveknow.ui.activity.KeyboardSettingActivity
import com.bradevel.loveknow.ui.activity.KeyboardToneSelectActivity
import com.bradevel.loveknow.ui.activity.KeyboardTryChatActivity
import com.bradevel.loveknow.ui.activity.KeyboardUpdateActivity
import com.bradevel.loveknow.ui.activity.LoginActivity
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.ui.activity.SplashActivity
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.ui.dialog.SearchDialog
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity

object FastSearchUtil : FrontDeskHandler {
    /**
     * Exact class names checked by onFrontDesk; subclasses of these activities are not covered.
     */
    private val notSupportedActivityClassName = arrayOf(
        KeyboardUpdateActivity::class.java.name,
        HomePurchasingActivity::class.java.name,
        IntimacyChangeActivity::class.java.name,
        KeyboardToneSelectActivity::class.java.name,
        KeyboardSettingActivity::class.java.name,
        KeyboardGuideActivity::class.java.name,
        FloatSettingActivity::class.java.name,
        KeyboardPickerActivity::class.java.name,
        LoginActivity::class.java.name,
        EmotionSelectActivity::class.java.name,
        ChatActivity::class.java.name,
        WebActivity::class.java.name,
        SplashActivity::class.java.name,
        GuideActivity::class.java.name,
        VipBuyDialogActivity::class.java.name,
        PurchasingActivity::class.java.name,
        BindPhoneActivity::class.java.name,
        LoginAuthActivity::class.java.name,
        KeyboardTryChatActivity::class.java.name,
        PrivacyActivity::class.java.name,
        AuthWebVeiwActivity::class.java.name,
        KeyboardGuideStep2Activity::class.java.name,
        KeyboardTryChatActivity::class.java.name
    )

    /**
     * 剪切板消息主动识别，回到前台弹窗
     *
     */
    override fun onFrontDesk(activity: Activity) {
        // Activities launched with fromFloat=true skip everything, including closing the share
        // sheet.
        if (activity.intent.getBooleanExtra("fromFloat", false)) {
            return
        }

        // Activities not extending BaseActivity have no opt-out and always go on to the checks
        // below.
        if (activity is BaseActivity) {
            if (!activity.handleFastSearch) {
                return
            }
        }

        // Dismissed even for listed activities, since this runs before the name check.
        ClipboardUtil.shareDialog?.dismiss()

        if (!notSupportedActivityClassName.contains(activity.javaClass.name)) {
            // The delayed read and dialog run on the UI thread through the decor view's handler.
            activity.window.decorView.postDelayed({
                val clipboardText = ClipboardUtil.getClipboardText(activity)

                // Null text and text that is blank after trimming both count as empty here.
                if (!clipboardText.isNullOrEmpty()) {
                    // The activity may have started finishing during the wait; the dialog is not
                    // shown then.
                    if (!activity.isFinishing) {
                        // The clipboard text itself is not passed; SearchDialog gets only the
                        // activity.
                        SearchDialog(activity).create(R.style.MyDialog).show()
                    }
                }
            }, 200)
        }
    }
}
