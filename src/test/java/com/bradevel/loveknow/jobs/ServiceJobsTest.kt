/*
 * Exercises the app's background entry points: the keyboard input method, the float window
 * service, the update dialog, the web page bridge, push and WeChat messages, and sharing to an
 * installed chat app. startKeyboard builds ImeService by hand and wires its input connection to a
 * plain EditText, so committed text can be read back from that field. clickTone lays the keyboard
 * or float view out again on every poll until a labelled tone appears, then taps it. becomeVip
 * upgrades the signed-in account through the same API calls the app uses. Started activities,
 * services and broadcasts are read from Robolectric's shadows rather than really launched.
 */
package com.bradevel.loveknow.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.service.ImeService
import com.bradevel.loveknow.service.MyFloatWindowService
import com.bradevel.loveknow.ui.activity.FloatSettingActivity
import com.bradevel.loveknow.ui.activity.LoginActivity
import com.bradevel.loveknow.ui.activity.AboutUsActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.ui.activity.SplashActivity
import com.bradevel.loveknow.ui.activity.TeacherDetailActivity
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.ui.dialog.UpdateDialog
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The keyboard input method, the float window, push, update, share, web pages, WeChat service. */
class ServiceJobsTest : AppTest() {

    /** Makes the signed-in account a VIP with an emotional state, as paying and the state picker do. */
    private fun becomeVip() = runBlocking {
        // Must run after loginAs, because every call goes out as the signed-in account.
        val api = RetrofitUtil.getApiService()
        // The single non-null argument sets the state that the picker would otherwise set.
        api.updateUserInfo(null, null, null, 1, null, null, null)
        // The last argument is the same payfor value, 13, that the web bridge's keyboard purchase
        // sends to the VIP centre.
        val sn = api.order("2", 0, 0, 13).data!!.order!!.orderSn!!
        assertTrue(server.markOrderPaid(sn))
        // The user returned for the paid order replaces the stored session, so later screens see
        // the VIP account.
        UserManager.login(api.unpaidPayDone(sn, 13).data!!)
    }

    /**
     * The copied text is what the keyboard's paste button and the float window read back.
     */
    private fun copy(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("chat", text))

    /** Lays [view] out on a keyboard-sized area, as the input window would. */
    private fun layOut(view: View) {
        // Both sizes are EXACTLY, so the view takes a fixed 720 by 900 area whatever its own
        // layout params ask for.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY)
        )
        // Layout must follow measure, and it is what makes lists create and bind their item views.
        view.layout(0, 0, 720, 900)
    }

    /** The clickable item whose text contains [label]. */
    private fun find(view: View, label: String): View? {
        // Hidden subtrees are skipped, so a label the user cannot see is never matched.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.contains(label)) {
            var v: View? = view
            // Walks up from the matching text to the nearest ancestor with a click listener, since
            // item rows, not their labels, take the tap; the result is null if no ancestor has
            // one.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v
        }
        if (view is android.view.ViewGroup) {
            // Depth-first search: the first match in child order wins.
            for (i in 0 until view.childCount) find(view.getChildAt(i), label)?.let { return it }
        }
        return null
    }

    /** The keyboard as Android binds it to [target]: created, its view made, input started. */
    private fun startKeyboard(target: EditText): Pair<ImeService, View> {
        // Only create runs here; the later steps stand in for the system binding the keyboard.
        val ime = Robolectric.buildService(ImeService::class.java).create().get()
        val view = ime.onCreateInputView()
        // Shown in a window of its own, as the input window shows it.
        (app.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).addView(view,
            android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY))
        // The EditorInfo is filled in by the target field when it creates its connection, then
        // handed to onStartInput.
        val info = EditorInfo()
        val ic = target.onCreateInputConnection(info)
        // Setting the started connection by reflection makes text the service commits land in
        // target, which the tests then read.
        val field = android.inputmethodservice.InputMethodService::class.java.getDeclaredField("mStartedInputConnection")
        field.isAccessible = true
        field.set(ime, ic)
        // Input is started before it is bound, the order these calls are made in here.
        ime.onStartInput(info, false)
        ime.onBindInput()
        return ime to view
    }

    private fun clickTone(view: View, label: String) {
        // Tones load asynchronously, so every poll lays the view out again to bind newly arrived
        // items before searching.
        waitUntil("tone $label") { layOut(view); find(view, label) != null }
        find(view, label)!!.performClick()
    }

    @Test
    fun keyboardTypesTheStreamedReplyForAPastedMessage() {
        agreePrivacy()
        loginAs("13900004401")
        becomeVip()
        copy("今天加班好累")
        val target = EditText(app)
        val (ime, view) = startKeyboard(target)
        // Paste copies the clipboard text into tv_input, which the next assertion checks.
        view.findViewById<View>(R.id.btn_paste).performClick()
        assertEquals("今天加班好累", view.findViewById<TextView>(R.id.tv_input).text.toString())
        clickTone(view, "温柔")
        // The service recording tone id 1 is the sign that the streamed reply for the tapped tone
        // is done.
        waitUntil("the streamed reply") { ime.lastToneId == 1 }
        assertEquals("今天加班好累", ime.lastQuestion)
        // The field's own text is the failure message, and anything longer than three characters
        // counts as a typed reply.
        assertTrue(target.text.toString(), target.text.length > 3)
    }

    @Test
    fun keyboardOpenersPanelTypesTheChosenOpener() {
        agreePrivacy()
        loginAs("13900004404")
        becomeVip()
        // The keyboard that the manifest declares for the system's input-method picker.
        val declared = app.packageManager.queryIntentServices(Intent("android.view.InputMethod"), 0)
        // Exactly one input method service must be declared, and it must be ImeService.
        assertEquals(listOf(ImeService::class.java.name), declared.map { it.serviceInfo.name })
        val target = EditText(app)
        val view = startKeyboard(target).second
        // This button switches the keyboard to the openers panel, where the opener tone is listed.
        view.findViewById<View>(R.id.iv_action_change).performClick()
        clickTone(view, "搭讪开场")
        waitUntil("the opener typed") { target.text.toString() == "你头像里的猫好可爱，是你养的吗？" }
    }

    @Test
    fun keyboardOpensTheRunningAppWithoutAClipboardSearch() {
        agreePrivacy()
        MMKVUtil.gander = 1
        loginAs("13900004403")
        // MainActivity is already running before the keyboard asks to open the app.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        copy("周末有空吗")
        startKeyboard(EditText(app)).second.findViewById<View>(R.id.layout_start_app).performClick()
        // The start-app button goes through SplashActivity first.
        assertEquals(SplashActivity::class.java, followStarted().javaClass)
        var toMain: android.content.Intent? = null
        // Splash forwards on its own time, so started intents are polled until one targets
        // MainActivity.
        waitUntil("the way to main") {
            toMain = shadowOf(app).nextStartedActivity
            toMain?.component?.className == MainActivity::class.java.name
        }
        // MainActivity is singleTask: the running one gets the intent.
        main.newIntent(toMain)
        // Half a second on the main looper gives any delayed start time to fire; none may follow,
        // so no clipboard search screen opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun keyboardAsksLoginOrVipFirst() {
        agreePrivacy()
        // Logged out: the fixed tones show, and a tap shows the login prompt.
        var (_, view) = startKeyboard(EditText(app))
        clickTone(view, "知知帮回")
        waitUntil("login prompt") { texts(view).contains("请登录后体验全部功能") }

        // Signed in while the keyboard is VIP-only: MainActivity is asked to show its VIP tip.
        loginAs("13900004402")
        copy("在吗")
        view = startKeyboard(EditText(app)).second
        view.findViewById<View>(R.id.btn_paste).performClick()
        clickTone(view, "温柔")
        var intent: android.content.Intent? = null
        waitUntil("MainActivity") {
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == MainActivity::class.java.name
        }
        // The extra tells MainActivity to show its VIP tip for the keyboard.
        assertTrue(intent!!.getBooleanExtra("showVipKeyboard", false))
    }

    @Test
    fun mainOffersTheNewerVersionThenDownloadsAndInstallsIt() {
        agreePrivacy()
        loginAs("13900004701")
        becomeVip()
        launch(MainActivity::class.java)
        var dialog: android.app.Dialog? = null
        // The dialog appears only after the version check answers, so the shown dialogs are
        // polled.
        waitUntil("update dialog") {
            dialog = ShadowDialog.getShownDialogs().firstOrNull { it is UpdateDialog && it.isShowing }
            dialog != null
        }
        assertTrue(texts(dialog!!.window!!.decorView).contains("优化AI回复速度"))
        dialog!!.findViewById<View>(R.id.btnUpdate).performClick()
        var install: android.content.Intent? = null
        waitUntil("the installer") {
            install = shadowOf(app).nextStartedActivity
            // The download ends by starting a VIEW intent for the saved package.
            install?.action == android.content.Intent.ACTION_VIEW
        }
        // The installer intent carries the package archive type and a content URI from the app's
        // FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.jx.loveknow.fileprovider", install!!.data!!.authority)
        // The file in the app's downloads folder holds the body the test server served for the
        // update.
        val saved = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "loveknow.apk")
        assertEquals("update v3.2.7", saved.readText())
    }

    @Test
    fun webPageGetsTokenAndBridgeItsCallsWork() {
        agreePrivacy()
        val user = loginAs("13900004901")
        val intent = android.content.Intent(app, WebActivity::class.java)
            .putExtra("url", "https://h5.app.example/keyboard/").putExtra("title", "键盘")
        val web = launch(WebActivity::class.java, intent)
        val shadowWeb = shadowOf(web.binding.webView)
        // The token is appended to the app's own page URL; the URL is used as the failure message.
        assertTrue(shadowWeb.lastLoadedUrl, shadowWeb.lastLoadedUrl.contains("token=${user.accessToken}"))
        val bridge = shadowWeb.getJavascriptInterface("Android") as WebActivity.MyJsInterface

        // The page opts in to handle Back itself.
        bridge.callbackMeta("lzd")
        // After the page opts in, Back evaluates the page's back handler instead of closing the
        // activity.
        web.onBackPressed()
        assertEquals("window.back && window.back();", shadowWeb.lastEvaluatedJavascript)

        // Paying for the keyboard, then a paid result refreshes the page.
        bridge.keyboardPay()
        var pay: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("the VIP centre") {
            // keyboardPay starts the VIP centre for a result, so it is read from the web
            // activity's results queue.
            pay = shadowOf(web).nextStartedActivityForResult
            pay?.intent?.component?.className == PurchasingActivity::class.java.name
        }
        // 13 is the payfor value for the keyboard purchase.
        assertEquals(13, pay!!.intent.getIntExtra("payfor", 0))
        val centre = Robolectric.buildActivity(PurchasingActivity::class.java, pay!!.intent).setup()
        // The pay button needs a loaded product, so the list is polled until it has items.
        waitUntil("products") { centre.get().binding.productList.adapter!!.itemCount > 0 }
        centre.get().binding.payBtn.performClick()
        waitUntil("the order") { centre.get().viewModel.orderData.value != null }
        // Billing marks it paid (this test's own call); WeChat's answer comes back as payResult.
        assertTrue(server.markOrderPaid(centre.get().viewModel.orderData.value!!.order!!.orderSn!!))
        // A new intent carrying payResult 1 brings the centre the payment answer and makes it
        // finish.
        centre.newIntent(android.content.Intent().putExtra("payResult", 1))
        waitUntil("paid") { centre.get().isFinishing }
        // The centre's result code is handed back to the web page's activity, which then refreshes
        // the page.
        shadowOf(web).receiveResult(pay!!.intent, shadowOf(centre.get()).resultCode, null)
        assertEquals("window.refresh && window.refresh();", shadowWeb.lastEvaluatedJavascript)

        // A native page of the app opens and the web page closes; other classes are refused.
        bridge.toNativePage("java.lang.Object")
        // A class that is not one of the app's pages starts nothing and leaves the web page open.
        assertTrue(!web.isFinishing)
        bridge.toNativePage(AboutUsActivity::class.java.name)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        assertTrue(web.isFinishing)

        // An outside page gets neither the token nor the bridge.
        val other = launch(WebActivity::class.java, android.content.Intent(app, WebActivity::class.java).putExtra("url", "https://example.org/"))
        assertEquals("https://example.org/", shadowOf(other.binding.webView).lastLoadedUrl)
        assertEquals(null, shadowOf(other.binding.webView).getJavascriptInterface("Android"))
    }

    @Test
    fun floatWindowAnswersThePastedMessageAndCopiesIt() {
        agreePrivacy()
        loginAs("13900004501")
        becomeVip()
        copy("周末一起去看电影吗")
        // Without overlay permission the setting screen would not start the float window.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // The float setting screen starts the window once the overlay permission is granted.
        launch(FloatSettingActivity::class.java)
        // The setting screen only asks for the service; the test builds it from that same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(MyFloatWindowService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(MyFloatWindowService::class.java, started).create().startCommand(0, 1).get()
        // The window is private, so reflection reaches it to read its views.
        val field = MyFloatWindowService::class.java.getDeclaredField("easyWindow")
        field.isAccessible = true
        val window = field.get(service) as com.hjq.window.EasyWindow<*>
        assertTrue(window.isShowing)
        val view = window.decorView
        // Long press opens the menu; its float item opens the action panel, which loads the tones.
        view.findViewById<View>(R.id.floating).performLongClick()
        view.findViewById<View>(R.id.btn_menu_float).performClick()
        // After retry, the panel's text is expected to become the copied message.
        view.findViewById<View>(R.id.btn_retry).performClick()
        waitUntil("pasted text") {
            view.findViewById<TextView>(R.id.tv_text).text.toString() == "周末一起去看电影吗"
        }
        clickTone(view, "幽默")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val result = view.findViewById<TextView>(R.id.tv_result)
        waitUntil("the reply copied") {
            // Done only when the reply is shown and the clipboard holds exactly that text.
            result.text.isNotEmpty() && clipboard.primaryClip?.getItemAt(0)?.text.toString() == result.text.toString()
        }
        // The panel's close button collapses it to the floating button, which was never tapped.
        view.findViewById<View>(R.id.closeBtn).performClick()
        waitUntil("the floating button back") { view.findViewById<View>(R.id.floating).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_action).visibility)
    }

    @Test
    fun floatMenuAsksTheCurrentKeyboardForThePicker() {
        agreePrivacy()
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // The keyboard service must exist before the menu asks for the picker.
        Robolectric.buildService(ImeService::class.java).create()
        // A current subtype is set on the input method manager before the menu asks for the
        // picker.
        shadowOf(app.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).setCurrentInputMethodSubtype(
            android.view.inputmethod.InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeIconResId(R.drawable.ic_float_logo).build())
        val service = Robolectric.buildService(MyFloatWindowService::class.java).create().startCommand(0, 1).get()
        val view = (MyFloatWindowService::class.java.getDeclaredField("easyWindow").apply { isAccessible = true }
            .get(service) as com.hjq.window.EasyWindow<*>).decorView
        view.findViewById<View>(R.id.floating).performLongClick()
        view.findViewById<View>(R.id.btn_menu_picker_keyboard).performClick()
        // single fails the test unless exactly one picker broadcast was sent.
        val asked = shadowOf(app).broadcastIntents.single { it.action == "show_keyboard_picker" }
        // A registered receiver must exist, or the broadcast would go unanswered.
        assertTrue(shadowOf(app).getReceiversForIntent(asked).isNotEmpty())
    }

    @Test
    fun pushAndWeChatMessagesOpenTheirScreens() {
        agreePrivacy()
        loginAs("13900004601")
        becomeVip()
        // A push of type 1 resets the VIP discount popup date.
        com.bradevel.loveknow.utils.MMKVUtil.homeVipDiscountShowTime = 123L
        val push = android.content.Intent(app, MainActivity::class.java)
            .putExtra("JMessageExtra", "{\"n_extras\":{\"push_type\":1}}")
        launch(MainActivity::class.java, push)
        // Reset (the home screen may show the popup again at once and record that time).
        assertTrue(com.bradevel.loveknow.utils.MMKVUtil.homeVipDiscountShowTime != 123L)

        // A WeChat message naming an article opens the main screen, then the article.
        val wx = launch(com.jx.loveknow.wxapi.WXPayEntryActivity::class.java)
        val req = com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req()
        req.message = com.tencent.mm.opensdk.modelmsg.WXMediaMessage()
        req.message.messageExt = "{\"type\":\"article\",\"article_type\":1,\"id\":7}"
        wx.onReq(req)
        // The entry activity closes after handing the message on.
        assertTrue(wx.isFinishing)
        var next: android.content.Intent? = null
        waitUntil("main") {
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        // The message's extra info is passed on unchanged as nextExtInfo.
        assertEquals(req.message.messageExt, next!!.getStringExtra("nextExtInfo"))
        // Relaunching MainActivity with that intent makes it act on the article message.
        launch(MainActivity::class.java, next)
        waitUntil("the article") {
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == com.bradevel.loveknow.ui.activity.NewArticleDetailActivity::class.java.name
        }
        // The article id 7 from the message reaches the detail screen.
        assertEquals(7, next!!.getIntExtra("id", 0))
    }

    @Test
    fun signedOutArticleMessageAsksSignInOnceThenLeavesMainOpen() {
        agreePrivacy()
        val message = Intent(app, MainActivity::class.java)
            .putExtra("nextExtInfo", "{\"type\":\"article\",\"article_type\":1,\"id\":7}")
        val main = Robolectric.buildActivity(MainActivity::class.java, message).setup()
        // Signed out, the article message sends the user to the login screen first.
        assertEquals(LoginActivity::class.java, followStarted().javaClass)
        // Back from the login screen without signing in: main shows again and asks no more.
        main.pause().resume()
        val started = mutableListOf<String?>()
        // Two seconds of wall-clock time in which every started intent is collected.
        val end = System.currentTimeMillis() + 2_000
        waitUntil("two seconds") {
            // Each poll drains one started intent, so none is missed during the window.
            shadowOf(app).nextStartedActivity?.let { started += it.component?.className }
            System.currentTimeMillis() > end
        }
        // The collected class names are the failure message; login must not be asked a second
        // time.
        assertTrue(started.toString(), LoginActivity::class.java.name !in started)
    }

    @Test
    fun copiedTextOffersTheInstalledChatApp() {
        agreePrivacy()
        val pm = shadowOf(app.packageManager)
        // Installing the chat app's package and launcher entry lets the share sheet find and open
        // it.
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        pm.addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.LauncherUI" }
            })
        val screen = launch(AboutUsActivity::class.java)
        com.bradevel.loveknow.utils.ClipboardUtil.copyToClipboard(screen, "晚安，好梦")
        assertEquals("晚安，好梦", com.bradevel.loveknow.utils.ClipboardUtil.getClipboardText(app))
        val sheet = ShadowDialog.getLatestDialog()
        // Only the installed app gets its button; the other stays gone.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.soulBtn).visibility)
        sheet.findViewById<View>(R.id.wxBtn).performClick()
        var opened = shadowOf(app).nextStartedActivity
        // Started intents without a type extra are skipped until the chat app's launch intent
        // turns up.
        while (opened.getStringExtra("type") == null) opened = shadowOf(app).nextStartedActivity
        // The target may be named by component or only by package, so either is accepted.
        assertEquals("com.tencent.mm", opened.component?.packageName ?: opened.`package`)
        assertEquals("110", opened.getStringExtra("type"))
    }

    /** The requests the WeChat SDK refused because WeChat is not installed here. */
    private fun weChatRefusals() =
        ShadowLog.getLogs().count { it.tag.startsWith("MicroMsg") && it.msg.startsWith("sendReq failed") }

    @Test
    fun customerServiceAndTutorMiniProgramAskWeChat() {
        agreePrivacy()
        // Initialised before any of the WeChat calls below are made.
        OtherUtils.init(app)
        loginAs("13900005001")
        launch(AboutUsActivity::class.java).binding.contactItem.performClick()
        // Contact goes to WeChat customer service, which is refused once here.
        assertEquals(1, weChatRefusals())
        val detail = launch(TeacherDetailActivity::class.java,
            Intent(app, TeacherDetailActivity::class.java).putExtra("id", 1))
        // The tutor's details load asynchronously, so the screen is polled for the tutor's name.
        waitUntil("tutor detail") { texts(detail).contains("林老师") }
        detail.binding.btnSubmit.performClick()
        // The tutor's mini program request is the second refusal.
        assertEquals(2, weChatRefusals())
    }
}
