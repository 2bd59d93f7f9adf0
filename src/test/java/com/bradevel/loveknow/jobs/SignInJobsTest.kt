/*
 * Drives sign-in by code and by password, phone binding for guests, session expiry and the main
 * tab shell. The tests check where the signed-in user ends up: UserManager, MMKV storage, and the
 * server reached through RetrofitUtil. Codes are fetched the way the screens fetch them, with
 * typeCode tapping the code button and reading the issued code back from the server. Toasts are
 * compared through toast(), which returns an empty string when there is no toast. forgetLastTest
 * runs before each test so static state left by an earlier test cannot steer this one.
 */
package com.bradevel.loveknow.jobs

import android.view.View
import android.widget.EditText
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.ui.activity.BindPhoneActivity
import com.bradevel.loveknow.ui.activity.LoginActivity
import com.bradevel.loveknow.ui.activity.MainActivity
import com.bradevel.loveknow.ui.activity.PasswordLoginActivity
import com.bradevel.loveknow.ui.fragment.HomeFragment
import com.bradevel.loveknow.utils.ActivityLifecycleUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in, phone binding, the main shell, and the rules they rest on.
 * Nothing in the app calls LoginViewModel.guestLogin, so guest login has no screen to drive.
 */
class SignInJobsTest : AppTest() {

    /** Sticky events and the last resumed activity are statics that outlive a test. */
    @Before
    fun forgetLastTest() {
        // A sticky event left in EventBus would be delivered to the first subscriber of this test.
        EventBus.getDefault().removeAllStickyEvents()
        ActivityLifecycleUtil.currentActivity = null
    }

    /**
     * Joins the texts of a custom toast view with ", ", falls back to the toast's plain text, and
     * otherwise returns "". Comparisons against a message therefore never meet null.
     */
    private fun toast(): String =
        ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() ?: ""

    /**
     * Each call asks the server for a fresh guest user, bypassing any screen.
     */
    private fun guest(): UserBean = runBlocking { RetrofitUtil.getApiService().guestLogin(1).data!! }

    /**
     * The phone the server holds for the current user's token, or null when the reply carries no
     * data.
     */
    private fun serverPhone(): String? = runBlocking { RetrofitUtil.getApiService().getUserInfo().data?.phone }

    /** Sends the code for [phone] from the code button and types it in. */
    private fun typeCode(purpose: String, phone: String, phoneEt: EditText, codeBtn: View, codeEt: EditText) {
        phoneEt.setText(phone)
        codeBtn.performClick()
        // The tap sends the request asynchronously, so the code is read only after the server has
        // issued it for this purpose and phone.
        waitUntil("the $purpose code") { server.smsCode(purpose, phone) != null }
        codeEt.setText(server.smsCode(purpose, phone))
    }

    @Test
    fun oneKeyFallsBackToCodeLogin() {
        agreePrivacy()
        UserManager.toLoginActivity(app)
        val login = followStarted() as LoginActivity
        val phone = "13911110001"
        login.binding.apply {
            typeCode("login", phone, phoneEt, getCodeBtn, codeEt)
            protocolCb.isChecked = true
            loginBtn.performClick()
        }
        // Waiting on MMKV rather than UserManager proves that the sign-in was also persisted.
        waitUntil("the signed-in user stored") { MMKVUtil.getUser() != null }
        assertEquals(phone, MMKVUtil.getUser()?.accountBean?.phone)
    }

    @Test
    fun passwordLogin() {
        agreePrivacy()
        val screen = launch(PasswordLoginActivity::class.java)
        screen.binding.phoneEt.setText("13800000000")
        // On this screen codeEt takes the password. The nickname checked below is the one the
        // server returns for this account.
        screen.binding.codeEt.setText("abc123")
        screen.binding.protocolCb.isChecked = true
        screen.binding.loginBtn.performClick()
        waitUntil("signed in") { UserManager.isLogin() }
        assertEquals("示例用户", UserManager.currentUser?.accountBean?.nickname)
    }

    @Test
    fun codeScreenRefusesEmptyPhoneWrongCodeAndMissingWechat() {
        agreePrivacy()
        val login = launch(LoginActivity::class.java).binding
        login.getCodeBtn.performClick()
        // With no phone, the tap is refused locally and no code is ever issued for the empty
        // phone.
        assertEquals("请输入正确的手机号码", toast())
        assertEquals(null, server.smsCode("login", ""))
        login.phoneEt.setText("13911110009")
        // "000000" is not the issued code, so the server's message must appear and the user must
        // stay signed out.
        login.codeEt.setText("000000")
        login.protocolCb.isChecked = true
        login.loginBtn.performClick()
        waitUntil("the server's message") { toast() == "验证码错误" }
        assertFalse(UserManager.isLogin())
        login.wechatLogin.performClick()
        assertEquals("当前手机未安装微信", toast())
    }

    @Test
    fun guestBindsPhone() {
        agreePrivacy()
        // The guest is signed in before the screen opens, because the binding applies to the
        // current user.
        UserManager.login(guest())
        val bind = launch(BindPhoneActivity::class.java)
        val phone = "13911110003"
        bind.binding.apply { typeCode("bind", phone, phoneEt, codeBtn, codeEt) }
        bind.binding.loginBtn.performClick()
        waitUntil("bound") { bind.isFinishing }
        assertEquals("绑定成功", toast())
        assertEquals(phone, serverPhone())
    }

    @Test
    fun wrongBindCodeShowsTheServersMessage() {
        agreePrivacy()
        UserManager.login(guest())
        val bind = launch(BindPhoneActivity::class.java)
        bind.binding.apply { typeCode("bind", "13911110006", phoneEt, codeBtn, codeEt) }
        // Overwrites the real code just typed, so the bind request carries a wrong code.
        bind.binding.codeEt.setText("000000")
        bind.binding.loginBtn.performClick()
        waitUntil("the server's message") { toast() == "验证码错误" }
        assertFalse(bind.isFinishing)
    }

    @Test
    fun bindingAPhoneOfAnotherAccountSignsIntoIt() {
        agreePrivacy()
        // The phone is first given an owner, and the owner is signed out before the guest binds
        // the same phone. Binding must then switch the session to the owner's account id.
        val owner = loginAs("13911110004")
        UserManager.signOut()
        UserManager.login(guest())
        val bind = launch(BindPhoneActivity::class.java)
        bind.binding.apply { typeCode("bind", "13911110004", phoneEt, codeBtn, codeEt) }
        bind.binding.loginBtn.performClick()
        waitUntil("signed into the owner") { UserManager.currentUser?.accountBean?.id == owner.accountBean?.id }
        assertTrue(bind.isFinishing)
    }

    @Test
    fun expiredSessionSignsOut() {
        agreePrivacy()
        val user = loginAs("13911110005")
        user.accountBean?.setNewUser(null)
        // Stored as the app keeps it, since each screen reloads the user from storage.
        MMKVUtil.login(user.copy(accessToken = "expired"))
        launch(BindPhoneActivity::class.java)
        waitUntil("signed out") { !UserManager.isLogin() }
        assertEquals(null, MMKVUtil.getUser())
    }

    @Test
    fun mainTabsSwitchAndLoggedOutBarOpensLogin() {
        agreePrivacy()
        val main = launch(MainActivity::class.java)
        // Drops the intents recorded while MainActivity started, so followStarted later sees only
        // the login screen.
        shadowOf(app).clearNextStartedActivities()
        val tabs = main.binding.tabLayout
        // The last tab is the one that needs an account. While signed out the app hands the
        // selection back to tab 0.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        // Signed out, the Mine tab hands back to the home tab.
        waitUntil("the home tab") { tabs.selectedTabPosition == 0 }
        assertEquals(listOf(HomeFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        // The logged-out bar is found by its tag, and its login button must open LoginActivity.
        main.window.decorView.findViewWithTag<View>("LoginTipView").findViewById<View>(R.id.loginBtn).performClick()
        assertEquals(LoginActivity::class.java, followStarted().javaClass)
    }
}
