/*
 * Runs on AppTest's set-up and drives real ARouter navigation, then reads Robolectric's record of
 * started activities to see where each path ended. open() polls with waitUntil until a start is
 * recorded, so the result does not depend on navigation finishing on the calling thread. Tests
 * that expect a normal screen first set the privacy-agreement flag through MMKVUtil.
 */
package com.bradevel.loveknow.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.ui.activity.GuideActivity
import com.bradevel.loveknow.ui.activity.LoginActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * ARouter finds the tables that arouter-compiler generated (through stubs/robolectric's DexFile
 * shadow), and RouterLoginInterceptor's three branches decide where a navigation ends.
 */
class RouterTest : AppTest() {

    /** Navigates to [path] and returns the class of the first activity started on the way. */
    private fun open(path: String): String {
        ARouter.getInstance().build(path).navigation()
        var intent: Intent? = null
        waitUntil("an activity for $path") {
            // Each read removes the intent from Robolectric's queue of started activities.
            // Successive open() calls in one test therefore each consume the start they caused.
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent!!.component!!.className
    }

    @Test
    fun routesNeedingNoLoginReachTheirScreens() {
        MMKVUtil.setPrivacyPolicyAgree(true)
        assertEquals(MainActivity::class.java.name, open(RoutePath.Main))
        assertEquals(GuideActivity::class.java.name, open(RoutePath.Guide))
        assertEquals(LoginActivity::class.java.name, open(RoutePath.Login))
    }

    @Test
    fun privacyNotAgreedOpensThePrivacyScreen() {
        // The flag is never set here, so this test relies on a fresh run counting as "not agreed".
        assertEquals(PrivacyActivity::class.java.name, open(RoutePath.Main))
    }

    @Test
    fun routeNeedingLoginOpensTheCodeLoginWhenLoggedOut() {
        // The one-key stand-in fails, so the code login screen opens.
        MMKVUtil.setPrivacyPolicyAgree(true)
        assertEquals(LoginActivity::class.java.name, open(RoutePath.Setting))
    }
}
