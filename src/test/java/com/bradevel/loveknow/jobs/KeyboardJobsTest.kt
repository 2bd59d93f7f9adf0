/*
 * Covers the keyboard screens: the input-method set-up guide, tone picking and order, the intimacy
 * drag, the settings centre, the profile upgrade, the copy sandbox and the try chat. Most screens
 * are opened through ARouter route paths and picked up with followStarted; others are launched
 * directly. Each result is checked against the account or keyboard-list API, or against the
 * clipboard. signIn sets the gender in MMKV before logging in.
 */
package com.bradevel.loveknow.jobs

import android.os.SystemClock
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.service.ImeService
import com.bradevel.loveknow.ui.activity.KeyboardGuideActivity
import com.bradevel.loveknow.ui.activity.KeyboardGuideStep2Activity
import com.bradevel.loveknow.utils.MMKVUtil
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
import android.content.ClipboardManager
import android.view.KeyEvent
import android.widget.TextView
import cn.jiguang.imui.messages.MsgListAdapter
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.ui.activity.KeyboardSettingActivity
import com.bradevel.loveknow.ui.activity.KeyboardTryActivity
import com.bradevel.loveknow.ui.activity.KeyboardTryChatActivity
import com.bradevel.loveknow.ui.activity.KeyboardUpdateActivity
import com.bradevel.loveknow.ui.view.MyBirthdayWheelView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** Keyboard set-up guide, settings centre, tone selection and order, intimacy level, profile upgrade, try screens. */
class KeyboardJobsTest : AppTest() {

    @Test
    fun guideOpensImeSettingsThenStepTwoOnceEnabled() {
        agreePrivacy()
        ARouter.getInstance().build(RoutePath.KeyboardGuide).navigation(app)
        val guide = followStarted() as KeyboardGuideActivity
        guide.binding.btnStep1.performClick()
        // Step one only starts the system input-method settings; nothing is enabled by it.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val ime = InputMethodInfo(app.packageName, ImeService::class.java.name, "keyboard", null)
        // Registers the app's ImeService as an enabled input method in the shadow
        // InputMethodManager, the state a user would reach in system settings.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        // setup creates, starts and resumes a fresh guide; created after the service is enabled,
        // it goes on to step two by itself.
        Robolectric.buildActivity(KeyboardGuideActivity::class.java).setup()
        assertEquals(KeyboardGuideStep2Activity::class.java, followStarted().javaClass)
    }

    /**
     * The ids of the user's tones, in the order the API lists them.
     */
    private fun myToneIds() = runBlocking { RetrofitUtil.getApiService().getKeyboardList().data!!.map { it.id } }

    @Test
    fun pickedToneIsSavedSecondInMyKeyboard() {
        agreePrivacy()
        loginAs("13900004001")
        val before = myToneIds()
        val screen = launch(KeyboardToneSelectActivity::class.java)
        val all = screen.findViewById<RecyclerView>(R.id.rlv_all_tone)
        waitUntil("all tones") { all.childCount > 0 }
        // The model behind the first row, read before the tap so the expected id is known.
        val picked = screen.allToneList[0].id
        all.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.btn_save).performClick()
        // The picked tone goes in second place: with before = [a, b, c] and picked p the list must
        // become [a, p, b, c]. before[0] requires the user to already have at least one tone.
        waitUntil("saved") { myToneIds() == listOf(before[0], picked) + before.drop(1) }
        waitUntil("closed") { screen.isFinishing }
    }

    @Test
    fun draggingUpRaisesIntimacyAndConfirmStoresIt() {
        agreePrivacy()
        loginAs("13900004101")
        val screen = launch(IntimacyChangeActivity::class.java)
        val start = screen.currentProgress
        val root = screen.binding.root
        val t = SystemClock.uptimeMillis()
        // All three events share the down time t; their own times and the y positions make a 100
        // px upward drag, from y 500 to y 400.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 500f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 400f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 400f, 0))
        // That drag raises the progress by exactly 15 points.
        assertEquals(start + 15, screen.currentProgress)
        assertTrue(screen.binding.tvIntimacy.text.toString() == "${start + 15}%")
        // The tryKeyboard button confirms and stores the value.
        screen.binding.tryKeyboard.performClick()
        waitUntil("stored") { runBlocking { RetrofitUtil.getApiService().getUserInfo().data!!.intimacy } == start + 15 }
        waitUntil("closed with the result") { screen.isFinishing }
        // -1 is the fallback, so the screen must have returned its "progress" extra.
        assertEquals(start + 15, shadowOf(screen).resultIntent.getIntExtra("progress", -1))
    }

    private val api get() = RetrofitUtil.getApiService()

    /** Signs in on a device where the gender was already chosen, so sign-in opens no gender guide. */
    private fun signIn(phone: String) {
        agreePrivacy()
        MMKVUtil.gander = 1
        loginAs(phone)
    }

    @Test
    fun settingCentreShowsMyIntimacyAndTonesAndOpensTry() {
        signIn("13900004201")
        // intimacy is passed by name; the seven nulls leave the other fields unchanged in this
        // call.
        runBlocking { api.updateUserInfo(null, null, null, null, null, null, null, intimacy = 73) }
        // Lets the shadow Settings report draw-overlay permission as granted before the screen
        // opens.
        ShadowSettings.setCanDrawOverlays(true)
        ARouter.getInstance().build(RoutePath.KeyboardSetting).navigation(app)
        val screen = followStarted() as KeyboardSettingActivity
        val mine = screen.findViewById<RecyclerView>(R.id.rlv_my_tone)
        waitUntil("intimacy and my tones") { screen.findViewById<TextView>(R.id.tv_intimacy).text.toString() == "73%" && mine.childCount > 0 }
        // The list shows at most the first nine tones from the API, in API order.
        val labels = runBlocking { api.getKeyboardList().data!! }.take(9).map { it.label }
        assertEquals(labels.size, mine.adapter!!.itemCount)
        assertTrue(texts(mine).contains(labels[0]))
        screen.findViewById<View>(R.id.tryKeyboard).performClick()
        assertEquals(KeyboardTryActivity::class.java, followStarted().javaClass)
    }

    @Test
    fun upgradeStoresSexBirthdayAndNames() {
        signIn("13900004301")
        ARouter.getInstance().build(RoutePath.KeyboardUpdate).navigation(app)
        val screen = followStarted() as KeyboardUpdateActivity
        screen.binding.sexItem.performClick()
        // Before any choice the sex row shows the first value.
        assertEquals("男", screen.binding.tvSex.text.toString())
        // Picking the girl button in the dialog updates the row at once, before any saving.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.girlRb).performClick()
        assertEquals("女", screen.binding.tvSex.text.toString())
        screen.binding.birthdayItem.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The wheel's date is set directly, so OK sends that exact day.
        sheet.findViewById<MyBirthdayWheelView>(R.id.birthdayView).setDate(SimpleDateFormat("yyyy-MM-dd").parse("1998-06-15"))
        sheet.findViewById<View>(R.id.okBtn).performClick()
        waitUntil("birthday shown") { screen.binding.tvBirthday.text.toString() == "1998-06-15" }
        screen.binding.etMyName.setText("阿明")
        screen.binding.etObjName.setText("小红")
        screen.binding.btnConfirm.performClick()
        waitUntil("closed") { screen.isFinishing }
        // The toast is read from its custom view if it has one, otherwise from its plain text.
        assertEquals("升级成功", ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast())
        val account = runBlocking { api.getUserInfo().data!! }
        // Choosing girl is stored as gander 0, the same value the chat guide test expects.
        assertEquals(listOf<Any?>(0, "1998-06-15", "阿明", "小红"),
            listOf(account.gander, account.birthday, account.chatName, account.chatObjNickName))
    }

    @Test
    fun trySandboxCopiesTheSampleLine() {
        signIn("13900004501")
        ARouter.getInstance().build(RoutePath.KeyboardTry).navigation(app)
        val screen = followStarted() as KeyboardTryActivity
        val sample = screen.binding.tvTitle.text.toString()
        assertTrue(sample.isNotEmpty())
        screen.binding.btnCopy.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(sample, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying also moves focus into the text field.
        assertTrue(screen.binding.etText.hasFocus())
    }

    @Test
    fun tryChatShowsRewardStateAndAnswersTypedMessages() {
        signIn("13900004401")
        // The reward call runs before the screen opens, so the first message carries isRewarded
        // "1".
        runBlocking { api.getReward(isQuery = 0) }
        ARouter.getInstance().build(RoutePath.KeyboardTryChat).navigation(app)
        val screen = followStarted() as KeyboardTryChatActivity
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.binding.msgList.adapter as MsgListAdapter<MyMessage>
        waitUntil("first message") { adapter.itemCount == 1 }
        assertEquals("1", adapter.messageList[0].extras!!["isRewarded"])
        val row = screen.binding.msgList.getChildAt(0)
        row.findViewById<View>(R.id.btn_msg1).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(row.findViewById<TextView>(R.id.btn_msg1).text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.binding.etText.setText("她说累了")
        // Releasing Enter sends the text and clears the field at once.
        screen.binding.etText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals("", screen.binding.etText.text.toString())
        // Three messages: the first one, the typed text and the scripted reply.
        waitUntil("scripted reply") { adapter.itemCount == 3 }
        // The newest message is at index 0. The reply is typed KeyboardTryStartMsg, and index 1 is
        // the typed text, which has no custom type.
        assertEquals(listOf(CustomType.KeyboardTryStartMsg, null), adapter.messageList.take(2).map { it.customType })
        assertEquals("她说累了", adapter.messageList[1].msgText)
        waitUntil("reply row shown") { screen.binding.msgList.findViewHolderForAdapterPosition(0) != null }
        // The reply row offers the three action labels.
        assertTrue(texts(screen.binding.msgList.findViewHolderForAdapterPosition(0)!!.itemView).containsAll(listOf("打开微信", "调整亲密度", "联系客服")))
    }
}
