/*
 * Drives the settings, account and "Mine" screens of a signed-in user under Robolectric, then
 * checks the result in two places: the local user in UserManager and the account the test server
 * returns. Most tests call signedIn, launch a screen, tap its bound views, and wait with waitUntil
 * for the asynchronous save or close. Screens opened by a tap are picked up with followStarted.
 * Dialogs and toasts are read through Robolectric's shadows, and viewWithText finds a control
 * inside them by its exact label. Each test signs in with its own phone number, so no two tests
 * share a server-side account.
 */
package com.bradevel.loveknow.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.model.entity.FeedbackPicBean
import com.bradevel.loveknow.ui.activity.AboutUsActivity
import com.bradevel.loveknow.ui.activity.AccountSettingActivity
import com.bradevel.loveknow.ui.activity.EmotionSelectActivity
import com.bradevel.loveknow.ui.activity.FeedbackActivity
import com.bradevel.loveknow.ui.activity.IndividuationActivity
import com.bradevel.loveknow.ui.activity.LogoutActivity
import com.bradevel.loveknow.ui.activity.ReportActivity
import com.bradevel.loveknow.ui.activity.ResetPasswordActivity
import com.bradevel.loveknow.ui.activity.SetPasswordActivity
import com.bradevel.loveknow.ui.activity.SettingNotifyActivity
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.utils.Global
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import com.jx.loveknow.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings screens, account settings and the pages reached from "Mine". */
class SettingsJobsTest : AppTest() {

    /**
     * Prepares a signed-in user for phone. agreePrivacy runs first so the consent gate is already
     * passed, and gander is set before loginAs runs, so the sign-in starts from that stored state.
     */
    private fun signedIn(phone: String) {
        agreePrivacy()
        MMKVUtil.gander = 1 // chosen in the guide, so signing in opens no guide
        loginAs(phone)
    }

    /** The account as the stand-in holds it now. */
    private fun serverAccount() = runBlocking { RetrofitUtil.getApiService().getUserInfo() }.data!!

    /**
     * Returns only once isFinishing turns true. The screen's class name goes into the wait's
     * description, so a timeout names the screen that stayed open.
     */
    private fun waitFinished(activity: Activity) = waitUntil("${activity.javaClass.simpleName} to close") { activity.isFinishing }

    /**
     * Searches the view tree depth-first, children in index order, and returns the first TextView
     * whose text equals text exactly; any other kind of view yields null. For a dialog holding
     * "取消" and "确定", asking for "确定" returns the second button. Callers use !! on the result, so a
     * missing label fails the test at that point.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun relationshipStateIsSaved() {
        signedIn("13700000029")
        // With the extra at -1 the page opens with nothing chosen, which it shows as the prompt
        // asserted next.
        val page = launch(EmotionSelectActivity::class.java, Intent(app, EmotionSelectActivity::class.java).putExtra("emotion", -1))
        assertTrue(texts(page).contains("您还未选择感情状态"))
        // Tapping rb_3 saves emotional state 1 and closes the page. Both the local user and the
        // server account must then read 1.
        page.findViewById<View>(com.bradevel.loveknow.R.id.rb_3).performClick()
        waitFinished(page)
        assertEquals(1, UserManager.currentUser!!.accountBean!!.emotionalState)
        assertEquals(1, serverAccount().emotionalState)
    }

    @Test
    fun personalisedRecommendationSwitch() {
        signedIn("13700000030")
        val page = launch(IndividuationActivity::class.java)
        // A fresh account opens with the switch on. One tap must set option to 0, and the local
        // user is waited on first because the save is asynchronous.
        assertTrue(page.binding.switchBtn.isChecked)
        page.binding.switchBtn.performClick()
        waitUntil("option 0 saved") { UserManager.currentUser!!.accountBean!!.option == 0 }
        assertEquals(0, serverAccount().option)
    }

    @Test
    fun notificationSettingsMirrorTheSystemAndOpenIt() {
        // Runs without signing in. The controller is kept, rather than only the activity, so the
        // page can later be paused and resumed.
        val screen = org.robolectric.Robolectric.buildActivity(SettingNotifyActivity::class.java).setup()
        val page = screen.get()
        assertTrue(page.binding.switchBtn.isChecked)
        page.binding.pushSetting.performClick()
        // nextStartedActivity pops the intent the tap recorded, without starting that activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // Turning notifications off in the shadow NotificationManager only reaches the switch when
        // the page resumes, so pause().resume() makes the page read the system state again.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        screen.pause().resume()
        assertFalse(page.binding.switchBtn.isChecked)
    }

    @Test
    fun accountSettingsBindAndUnbindWechat() {
        signedIn("13700000032")
        OtherUtils.init(app) // as the splash screen does on the way in
        val page = launch(AccountSettingActivity::class.java)
        // The masked phone keeps the first three and last three digits and stars the middle five:
        // 13700000032 becomes 137*****032.
        assertEquals("137*****032", page.binding.phoneTv.text.toString())
        assertEquals("未绑定", page.binding.bindStateTv.text.toString())
        // The WeChat SDK finds no WeChat app here, so the tap only says so.
        page.binding.wechatItem.performClick()
        // The toast's text sits inside a custom view, so viewWithText searches that view instead
        // of reading the toast's plain text.
        waitUntil("the not-installed toast") { ShadowToast.getLatestToast()?.let { viewWithText(it.view!!, "当前手机未安装微信") } != null }
        // WeChat's auth answer arrives at the app's callback screen as the SDK delivers it.
        val callback = launch(WXPayEntryActivity::class.java)
        // The auth code passed to onResp is what starts the binding. The test then waits for the
        // label to flip to bound.
        callback.onResp(SendAuth.Resp().apply { code = "wx-auth-032" })
        waitUntil("bound") { page.binding.bindStateTv.text.toString() == "已绑定" }
        assertTrue(serverAccount().wechatBound!!)
        // Tapping the item again while bound opens a confirm dialog. Confirming it must clear
        // wechatBound both locally and on the server.
        page.binding.wechatItem.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        viewWithText(dialog.window!!.decorView, "确定")!!.performClick()
        waitUntil("unbound") { page.binding.bindStateTv.text.toString() == "未绑定" }
        assertFalse(UserManager.currentUser!!.accountBean!!.wechatBound!!)
        assertFalse(serverAccount().wechatBound!!)
    }

    @Test
    fun resetPasswordThenTheNewPasswordLogsIn() {
        val phone = "13700000033"
        signedIn(phone)
        val account = launch(AccountSettingActivity::class.java)
        account.binding.changePwdItem.performClick()
        // followStarted returns the activity that the previous tap asked to start.
        val reset = followStarted() as ResetPasswordActivity
        assertEquals("137*****033", reset.binding.phoneEt.text.toString())
        reset.binding.getCodeBtn.performClick()
        // server.smsCode stays null until the server has issued a code for the "forget_password"
        // purpose and this phone, so the wait covers the asynchronous request.
        waitUntil("the SMS code") { server.smsCode("forget_password", phone) != null }
        reset.binding.codeEt.setText(server.smsCode("forget_password", phone))
        reset.binding.loginBtn.performClick()
        val set = followStarted() as SetPasswordActivity
        // "123456" leaves the button disabled and "love2know" enables it, so the page's own check
        // is exercised before the tap.
        set.binding.passwordEt.setText("123456")
        assertFalse(set.binding.loginBtn.isEnabled)
        set.binding.passwordEt.setText("love2know")
        assertTrue(set.binding.loginBtn.isEnabled)
        set.binding.loginBtn.performClick()
        waitFinished(set)
        // Proves the change by signing in through the API with the new password.
        val login = runBlocking { RetrofitUtil.getApiService().passwordLogin(phone, "love2know") }
        assertEquals(phone, login.data!!.accountBean!!.phone)
    }

    @Test
    fun cancelAccountSignsOutAndRetiresTheToken() {
        signedIn("13700000034")
        val user = UserManager.currentUser!!
        val account = launch(AccountSettingActivity::class.java)
        account.binding.logOutBtn.performClick()
        val page = followStarted() as LogoutActivity
        page.binding.nextBtn.performClick()
        // The first tap on next only shows step 1. Ticking the agreement and tapping next again
        // moves the page to step 2.
        assertEquals(View.VISIBLE, page.binding.step1Layout.visibility)
        page.binding.protocolCb.performClick()
        page.binding.nextBtn.performClick()
        assertEquals(View.VISIBLE, page.binding.step2Layout.visibility)
        page.binding.confirmBtn.performClick()
        waitFinished(page)
        assertNull(UserManager.currentUser)
        // The old token, sent as the app sends it, is refused.
        UserManager.currentUser = user
        assertEquals(1200, runBlocking { RetrofitUtil.getApiService().getUserInfo() }.code)
    }

    @Test
    fun feedbackWithAnImageIsStored() {
        signedIn("13700000035")
        val page = launch(FeedbackActivity::class.java)
        // Selecting rb2 is what stores type "2" in the feedback checked below.
        page.findViewById<View>(com.bradevel.loveknow.R.id.rb2).performClick()
        page.binding.contentEt.setText("搜索结果太少")
        page.binding.phoneEt.setText("13700000035")
        // The gallery can't run here: a picture file stands in for the one the picker would hand
        // back (compressed into the cache dir), added to the list as its result callback does.
        val pic = File(page.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, -1, -39)) }
        // Inserted at the front of picList. notifyDataSetChanged is needed because adding to the
        // list alone does not redraw the adapter.
        page.picList.add(0, FeedbackPicBean(2, pic.absolutePath))
        page.feedbackPicListAdapter.notifyDataSetChanged()
        page.binding.submitBtn.performClick()
        waitFinished(page)
        // stored(false).last() is the most recent form the server kept. Its first image field must
        // name a file ending in .jpg.
        val stored = server.stored(false).last()
        assertEquals("搜索结果太少", stored.get("content").asString)
        assertEquals("13700000035", stored.get("phone").asString)
        assertEquals("2", stored.get("type").asString)
        assertTrue(stored.get("images[0]").asString.endsWith(".jpg"))
    }

    @Test
    fun reportIsStoredWithItsReasons() {
        signedIn("13700000036")
        val page = launch(ReportActivity::class.java)
        // Submitting with no reason chosen must leave the page open.
        page.binding.submitBtn.performClick()
        assertFalse(page.isFinishing)
        // Reasons are stored in tap order: rb3, tapped first, becomes types[0] = "3" and rb1
        // becomes types[1] = "1".
        page.binding.rb3.performClick()
        page.binding.rb1.performClick()
        page.binding.contentEt.setText("回复内容不当")
        page.binding.submitBtn.performClick()
        waitFinished(page)
        val stored = server.stored(true).last()
        assertEquals("回复内容不当", stored.get("content").asString)
        assertEquals("3", stored.get("types[0]").asString)
        assertEquals("1", stored.get("types[1]").asString)
    }

    @Test
    fun aboutUsOpensTheLegalPages() {
        // This page needs no sign-in. The version label must start with "V".
        val page = launch(AboutUsActivity::class.java)
        assertTrue(page.binding.versionTv.text.startsWith("V"))
        page.binding.privacyAgreementItem.performClick()
        val web = followStarted() as WebActivity
        assertTrue(texts(web).contains("隐私协议"))
        // The legal page opens in WebActivity, whose WebView must have loaded
        // Global.PRIVACY_POLICY_URL.
        assertEquals(Global.PRIVACY_POLICY_URL, shadowOf(web.binding.webView).lastLoadedUrl)
        // This link leaves the app: it sends an ACTION_VIEW intent for the external browser with a
        // fixed address.
        page.binding.tvLink.performClick()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://beian.miit.gov.cn/", browser.dataString)
    }
}
