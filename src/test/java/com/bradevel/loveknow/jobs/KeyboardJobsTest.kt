package com.bradevel.loveknow.jobs

import android.os.SystemClock
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.service.ImeService
import com.bradevel.loveknow.ui.activity.KeyboardGuideActivity
import com.bradevel.loveknow.ui.activity.KeyboardGuideStep2Activity
import com.bradevel.loveknow.utils.RoutePath
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.activity.IntimacyChangeActivity
import com.bradevel.loveknow.ui.activity.KeyboardToneSelectActivity
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J38 keyboard set-up guide, J40 tone selection and order, J41 intimacy level. */
class KeyboardJobsTest : AppTest() {

    @Test
    fun guideOpensImeSettingsThenStepTwoOnceEnabled() {
        agreePrivacy()
        ARouter.getInstance().build(RoutePath.KeyboardGuide).navigation(app)
        val guide = followStarted() as KeyboardGuideActivity
        guide.binding.btnStep1.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val ime = InputMethodInfo(app.packageName, ImeService::class.java.name, "LoveKnow", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        Robolectric.buildActivity(KeyboardGuideActivity::class.java).setup()
        assertEquals(KeyboardGuideStep2Activity::class.java, followStarted().javaClass)
    }

    private fun myToneIds() = runBlocking { RetrofitUtil.getApiService().getKeyboardList().data!!.map { it.id } }

    @Test
    fun pickedToneIsSavedSecondInMyKeyboard() {
        agreePrivacy()
        loginAs("13900004001")
        val before = myToneIds()
        val screen = launch(KeyboardToneSelectActivity::class.java)
        val all = screen.findViewById<RecyclerView>(R.id.rlv_all_tone)
        waitUntil("all tones") { all.childCount > 0 }
        val picked = screen.allToneList[0].id
        all.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("saved") { myToneIds() == listOf(before[0], picked) + before.drop(1) }
    }

    @Test
    fun draggingUpRaisesIntimacyAndConfirmStoresIt() {
        agreePrivacy()
        loginAs("13900004101")
        val screen = launch(IntimacyChangeActivity::class.java)
        val start = screen.currentProgress
        val root = screen.binding.root
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 500f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 400f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 400f, 0))
        assertEquals(start + 15, screen.currentProgress)
        assertTrue(screen.binding.tvIntimacy.text.toString() == "${start + 15}%")
        screen.binding.tryKeyboard.performClick()
        waitUntil("stored") { runBlocking { RetrofitUtil.getApiService().getUserInfo().data!!.intimacy } == start + 15 }
    }
}
