package com.bradevel.loveknow.jobs

import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import com.bradevel.loveknow.ui.activity.SplashActivity
import com.bradevel.loveknow.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J01: the privacy consent gate at first launch. */
class StartJobsTest : AppTest() {

    @Test
    fun firstLaunchAsksConsentThenGoesToSplash() {
        launch(PrivacyActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.agreeBtn).performClick()
        assertTrue(MMKVUtil.privacyPolicyAgree())
        val next = followStarted()
        assertEquals(SplashActivity::class.java, next.javaClass)
    }
}
