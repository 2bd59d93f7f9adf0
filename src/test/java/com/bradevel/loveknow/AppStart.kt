/*
 * Walks the app under Robolectric from its launcher activity to the signed-in home, saving a
 * numbered text file and PNG of each screen it passes. A screen is followed by taking the next
 * intent the app started and building that activity. Every controller is kept, so the main screen
 * can be paused and resumed around the screens opened on top of it. The run depends on the order
 * consent, splash, optional guide, main, login, main.
 */
package com.bradevel.loveknow

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bradevel.loveknow.ui.activity.GuideActivity
import com.bradevel.loveknow.ui.activity.LoginActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PrivacyActivity
import com.bradevel.loveknow.utils.UserManager
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (./start.sh): runs the app from its launcher activity as Android would, against
 * the backend stand-in, doing what a user does on each screen (agree to the privacy terms, fill the
 * guide, close the keyboard guide, sign in with the SMS code the server prints), and writes what each
 * screen shows (visible texts and a PNG) to ${build.dir}/start. Runs only with -Dstart=true (its name
 * matches none of Surefire's test patterns, so the normal test run does not include it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    /**
     * Falls back to the target folder when build.dir is unset; emptied before each run.
     */
    private val out = File(System.getProperty("build.dir") ?: "target", "start")
    /**
     * Gives each record a two-digit prefix, so the files sort in the order the screens were seen.
     */
    private var shots = 0

    @Before
    fun onlyWhenAsked() {
        // A false assumption marks the test as skipped, not failed, when the property is absent.
        Assume.assumeTrue("runs with -Dstart=true", System.getProperty("start") == "true")
        out.mkdirs()
        out.listFiles()?.forEach { it.delete() }
        println("[start] backend stand-in at ${server.baseUrl()}, screens go to ${out.absolutePath}")
    }

    @Test
    fun start() {
        // The launcher activity of the manifest; on a first launch it shows the consent dialog.
        val privacy = open(PrivacyActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, PrivacyActivity::class.java))
        val consent = ShadowDialog.getLatestDialog()
        record(privacy, consent)
        consent.findViewById<View>(R.id.agreeBtn).performClick()

        // The first follow after agreeing picks up the splash. The second gets whatever the splash
        // forwards to, guide or main.
        var screen = follow() // the splash
        record(screen)
        screen = follow()
        // The guide appears only on some launches. When it does, a choice is made on each page
        // before Next, and the activity started afterwards is taken as main.
        if (screen is GuideActivity) {
            record(screen)
            screen.findViewById<View>(R.id.manRb).performClick()
            screen.findViewById<View>(R.id.nextBtn).performClick()
            idle()
            record(screen)
            screen.findViewById<View>(R.id.nextBtn).performClick()
            screen.findViewById<View>(R.id.rb_3).performClick()
            idle()
            record(screen)
            screen.findViewById<View>(R.id.nextBtn).performClick()
            screen = follow()
        }
        // The cast fails the run if the screens lead anywhere but main.
        val main = screen as MainActivity
        // Main is the last controller built, because open appends every activity it builds.
        val mainCtl = controllers.last()
        // Main opens the keyboard guide (after the guide) or the upsell page on top of itself.
        closeOnTop(mainCtl)
        // Waits for either of two feed texts taken from data.json, which shows that the home list
        // was filled from the server.
        waitUntil("the home feed of data.json") { visibleTexts(main.window.decorView).any { it == "绿茶" || it == "早安晚安" } }
        idle()
        record(main, *shownDialogs(main))
        // A dialog that can be closed (the optional update) is closed as a user would.
        shownDialogs(main).forEach { it.findViewById<View>(R.id.closeBtn)?.performClick() }

        // Sign in with the account of data.json through the login bar and the SMS code screen.
        main.window.decorView.findViewById<View>(R.id.loginBtn).performClick()
        // Main is paused as Android would pause it when another activity covers it, and resumed
        // once login finishes.
        mainCtl.pause()
        val login = follow() as LoginActivity
        val phone = "13800000000"
        login.binding.phoneEt.setText(phone)
        login.binding.getCodeBtn.performClick()
        // Polls until the server has handled the code request and holds the code for this phone.
        waitUntil("the SMS code (the server prints it)") { server.smsCode("login", phone) != null }
        login.binding.codeEt.setText(server.smsCode("login", phone))
        login.binding.protocolCb.isChecked = true
        idle()
        record(login)
        login.binding.loginBtn.performClick()
        // Both must hold: UserManager has the user, and the login screen has closed itself.
        waitUntil("signed in") { UserManager.isLogin() && login.isFinishing }
        mainCtl.resume()
        idle()
        closeOnTop(mainCtl)
        // Also requires that no showing dialog contains the loading text, so the shot is taken
        // after loading ends.
        waitUntil("the home feed of data.json, loaded") {
            visibleTexts(main.window.decorView).any { it == "绿茶" || it == "早安晚安" } &&
                shownDialogs(main).none { "正在加载" in visibleTexts(it.window!!.decorView) }
        }
        idle()
        record(main, *shownDialogs(main))
        // The signed-in home: its offer dialog is closed as a user would, leaving the feed.
        shownDialogs(main).forEach { it.findViewById<View>(R.id.btn_close)?.performClick() }
        idle()
        record(main, *shownDialogs(main))
    }

    /** Records the activity main starts on top of itself, if any, and goes back from it. */
    private fun closeOnTop(mainCtl: ActivityController<*>) {
        // Returns quietly when nothing starts within the short default timeout.
        val onTop = followOrNull() ?: return
        mainCtl.pause()
        record(onTop)
        // Going back finishes the top screen; main is then resumed before anything else happens.
        onTop.onBackPressed()
        idle()
        mainCtl.resume()
        idle()
    }

    /** The dialogs showing over [activity] (dialogs of finished screens are left out). */
    private fun shownDialogs(activity: Activity): Array<Dialog> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it) == activity }.toTypedArray()

    /**
     * Walks the wrapper chain, because a dialog's context may wrap its activity, for example in a
     * ContextThemeWrapper. Returns null when no activity is found.
     */
    private fun ownerOf(dialog: Dialog): Activity? {
        var c: Context? = dialog.context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Lets the screen settle: runs the main looper for about half a second. */
    private fun idle() = repeat(25) { waitUntil("a frame", 1_000) { true } }

    private val controllers = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    private fun follow(): Activity = followOrNull(15_000) ?: throw AssertionError("no activity was started")

    /** Starts the next activity the app asked to start, as Android would, or null when none comes. */
    private fun followOrNull(timeoutMs: Long = 3_000): Activity? {
        var intent: Intent? = null
        try {
            waitUntil("an activity to start", timeoutMs) {
                intent = shadowOf(app).nextStartedActivity
                intent != null
            }
        } catch (e: AssertionError) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return open(cls, intent!!).also { idle() }
    }

    /** Writes the activity's visible texts and a picture of it (with its dialogs drawn on top). */
    private fun record(activity: Activity, vararg dialogs: Dialog) {
        // The third record, taken of MainActivity, is named 03-MainActivity.
        val name = String.format("%02d-%s", ++shots, activity.javaClass.simpleName)
        val decor = activity.window.decorView
        // At least 1×1, because createBitmap throws for a zero size when the decor has not been
        // laid out.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val texts = visibleTexts(decor).toMutableList()
        for (d in dialogs) {
            val view = d.window!!.decorView
            val lp = d.window!!.attributes
            // Imitates window dimming: a dimAmount of 0.6 paints black at alpha 153 over the
            // activity before the dialog is drawn.
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // Places the dialog by its gravity. For example, a centered 300-pixel-wide dialog on a
            // 720-pixel bitmap starts at x 210.
            val x = when (lp.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> 0
                Gravity.RIGHT -> bitmap.width - view.width
                else -> (bitmap.width - view.width) / 2
            }
            val y = when (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> bitmap.height - view.height
                else -> (bitmap.height - view.height) / 2
            }
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            view.draw(canvas)
            canvas.restore()
            texts += "--- dialog ---"
            texts += visibleTexts(view)
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("[start] $name: ${texts.joinToString(" | ")}")
    }

    /**
     * Blank texts, such as empty labels, are left out of both the file and the log line.
     */
    private fun visibleTexts(view: View): List<String> = texts(view).filter { it.isNotBlank() }
}
