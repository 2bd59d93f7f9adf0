/*
 * Holds the fixed addresses of the app's legal pages and a helper that reads the device id. The
 * addresses are compile-time strings. getAndroidId reads Settings.Secure through the application's
 * content resolver on every call and caches nothing.
 */
package com.bradevel.loveknow.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.bradevel.loveknow.MyApplication

/**
 * App-wide constants: the legal pages opened in WebActivity or handed to the one-key login page,
 * and the device's Android id sent with every request (SignUtil).
 */
object Global {
    const val PRIVACY_POLICY_URL = "https://www.app.example/agreement/privacy.html"
    const val USER_AGREEMENT_URL = "https://www.app.example/agreement/user.html"
    const val USER_INFO_AGREEMENT = "https://www.app.example/agreement/user_info.html"
    const val THIRD_INFO_AGREEMENT = "https://www.app.example/agreement/third_info.html"
    const val VIP_POLICY_URL = "https://www.app.example/agreement/vip.html"
    const val RENEWAL_AGREEMENT = "https://www.app.example/agreement/renewal.html"

    /**
     * Settings.Secure.ANDROID_ID of this device, or null when it can't be read.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // Any exception while reading gives null, so callers must handle a missing id.
        return try {
            Settings.Secure.getString(MyApplication.application.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
    }
}
