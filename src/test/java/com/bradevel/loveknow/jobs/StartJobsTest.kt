/*
 * Covers first launch: the privacy consent dialog, the splash that fetches keys and chooses the
 * next screen, and the onboarding guide. Tests set or produce the MMKV flags that steer these
 * screens, then read the next activity from Robolectric's record of started intents. nextStarted
 * only reads the intent, while followStarted also launches it. The guide test then follows its
 * answers from MMKV, through sign-in, to the server account. forgetLastTest clears EventBus sticky
 * events and ActivityLifecycleUtil.currentActivity before each test.
 */
package com.bradevel.loveknow.jobs

import android.content.Intent
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.GuideActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import com.bradevel.loveknow.ui.activity.SplashActivity
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy consent gate at first launch; the splash; the onboarding guide. */
class StartJobsTest : AppTest() {

    /** Sticky events and the last resumed activity are statics that outlive a test. */
    @Before
    fun forgetLastTest() {
        EventBus.getDefault().removeAllStickyEvents()
        ActivityLifecycleUtil.currentActivity = null
    }

    /** The next activity the app asked to start, not started. */
    private fun nextStarted(): Intent {
        // waitUntil's lambda can only return a Boolean, so the popped intent is kept in a local
        // variable. Each pass pops one recorded start, and the first non-null one ends the wait.
        var intent: Intent? = null
        waitUntil("an activity to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    @Test
    fun firstLaunchAsksConsentThenGoesToSplash() {
        launch(PrivacyActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Agreeing must store the consent flag before the splash is opened.
        dialog.findViewById<android.view.View>(R.id.agreeBtn).performClick()
        assertTrue(MMKVUtil.privacyPolicyAgree())
        assertEquals(SplashActivity::class.java, followStarted().javaClass)
    }

    @Test
    fun splashFetchesKeysAndSendsANewDeviceToTheGuide() {
        MMKVUtil.setPrivacyPolicyAgree(true)
        launch(SplashActivity::class.java)
        // A device that has never finished the guide goes from the splash to GuideActivity. The
        // splash must also store the server's sign key in MMKV.
        assertEquals(GuideActivity::class.java, followStarted().javaClass)
        assertEquals(server.signKey(), MMKVUtil.getAppMetaSignKey())
    }

    @Test
    fun splashOpensMainOnceTheGuideIsDone() {
        MMKVUtil.setPrivacyPolicyAgree(true)
        // setGuid(false) marks the guide as done, matching the false that isGuid reports after the
        // guide finishes, so the splash must go straight to MainActivity.
        MMKVUtil.setGuid(false)
        launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun guideAnswersAreStoredThenSentAfterLogin() {
        agreePrivacy()
        val guide = launch(GuideActivity::class.java).binding
        guide.girlRb.performClick()
        guide.nextBtn.performClick()
        // The birthday is read from the picker before moving on, because that string is what must
        // reach MMKV and later the server.
        val birthday = guide.birthdayView.getDateString()
        guide.nextBtn.performClick()
        guide.rb3.performClick()
        guide.nextBtn.performClick()
        // The girl option is stored as gander 0 and rb3 as emotion 1, and isGuid must now be
        // false.
        assertEquals(listOf(0, 1, birthday), listOf(MMKVUtil.gander, MMKVUtil.emotion, MMKVUtil.birthday))
        assertFalse(MMKVUtil.isGuid())
        val main = nextStarted()
        assertTrue(main.getBooleanExtra("showKeyboardGuide", false))
        loginAs("13911110002")
        // The guide's intent is reused with its class set, so MainActivity receives its extras.
        // After sign-in, MainActivity sends the stored answers to the server, which the next wait
        // polls for.
        launch(MainActivity::class.java, main.setClass(app, MainActivity::class.java))
        val api = RetrofitUtil.getApiService()
        waitUntil("the answers on the server") { runBlocking { api.getUserInfo().data }?.birthday == birthday }
        val account = runBlocking { api.getUserInfo().data!! }
        assertEquals(listOf(0, 1), listOf(account.gander, account.emotionalState))
    }
}
