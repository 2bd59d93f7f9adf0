/*
 * Shared setup for the Robolectric tests that drive the whole app. It holds one local server
 * started lazily for the run, an After step that lets pending work finish and clears process-wide
 * statics, and helpers for waiting, launching and reading screens. startServer touches server so
 * the server is started, and its base URL published as a system property, before a test body runs.
 */
package com.bradevel.loveknow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.AppMetaManager
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Base of the job tests: the app as Android starts it (MyApplication from the manifest), the
 * backend stand-in on this machine, and helpers that drive the screens as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        /** One server for the whole run; the app reaches it through the base-URL setting. */
        val server: BackendServer by lazy {
            // The URL the started server reports is published as the loveknow.baseUrl system
            // property.
            BackendServer(0).start().also { System.setProperty("loveknow.baseUrl", it.baseUrl()) }
        }
    }

    protected val app: MyApplication
        get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun startServer() {
        // Reading the property forces the lazy start on the first test; later tests reuse the same
        // server.
        server
    }

    @After
    fun resetStatics() {
        // The test's requests, and what their replies post to the main thread, end within the test:
        // left running, they would sign in or navigate in the next one.
        var quiet = 0
        val end = System.currentTimeMillis() + 5_000
        // Stops once the server reports idle on three checks in a row, or after five seconds; a
        // busy check resets the count to zero.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep lets network threads make progress between runs of the looper.
            Thread.sleep(20)
            quiet = if (server.idle()) quiet + 1 else 0
        }
        // ARouter, Koin and UserManager keep state in statics that outlive a test's application.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        // destroy() empties the interceptors but leaves this flag true: the next test's navigations
        // would then go on before its own interceptors load, skipping the privacy and login checks.
        InterceptorServiceImpl::class.java.getDeclaredField("interceptorHasInit").apply { isAccessible = true }.set(null, false)
        stopKoin()
        UserManager.currentUser = null
        ActivityLifecycleUtil.currentActivity = null
        // Earlier tests' screens are never destroyed and stay subscribed to the default bus; a fresh
        // bus (sticky events gone too) keeps them from reacting to the next test's events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, in step with the clock, until [condition] holds. */
    protected fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round moves the main looper's clock 20 ms forward and runs what fell due, then
            // checks. The condition is always evaluated at least once before any timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // Throws AssertionError, which followOrNull catches to mean that nothing came.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
        }
    }

    /** Starts [cls] as Android would, with [intent]'s extras. */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** Waits for the next activity the app starts, starts it and returns it. */
    protected fun followStarted(timeoutMs: Long = 15_000): Activity {
        var intent: Intent? = null
        waitUntil("an activity to start", timeoutMs) {
            // nextStartedActivity removes the intent it returns, so each call sees the next
            // started activity.
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Agrees to the privacy terms as the consent dialog stores it, and loads the server's keys. */
    protected fun agreePrivacy() {
        // Stored directly instead of through the dialog, then the app's meta data is fetched
        // before returning.
        MMKVUtil.setPrivacyPolicyAgree(true)
        runBlocking { AppMetaManager.refresh() }
    }

    /** Signs in with the SMS code the server sends, as the login screen does. */
    protected fun loginAs(phone: String): UserBean = runBlocking {
        val api = RetrofitUtil.getApiService()
        api.getLoginCode(phone)
        // The code is the server's record of the login SMS. data!! fails the test if the login
        // call returned no user.
        val user = api.codeLogin(phone, server.smsCode("login", phone), MMKVUtil.gander).data!!
        UserManager.login(user)
        user
    }

    /** The texts of the visible TextViews under [view]. */
    protected fun texts(view: View): List<String> = when {
        // Hidden or gone views are skipped together with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited in index order, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
