/*
 * Sends the user to a settings screen for this app, trying the most specific page first and
 * falling back one step at a time. Every attempt goes through start, which catches the exception
 * thrown when no activity handles the intent. The last fallback is the general settings page.
 */
package com.bradevel.loveknow.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system page where the user manages this app's permissions: the MIUI permission editor
 * on Xiaomi devices, else the app's details page in the system settings.
 */
class JumpPermissionManagement(private val activity: Activity) {

    fun jumpPermissionPage() {
        // The manufacturer check ignores case; if that editor can't be opened, the standard
        // details page is tried next.
        if (Build.MANUFACTURER.equals("Xiaomi", true)) {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", activity.packageName)
            if (start(intent)) return
        }
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        if (!start(intent)) {
            start(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun start(intent: Intent): Boolean {
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
