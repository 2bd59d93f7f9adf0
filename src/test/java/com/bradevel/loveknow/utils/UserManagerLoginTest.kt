/*
 * Exercises the session round trip through MMKV. A UserBean stored with MMKVUtil.login is read
 * back by UserManager.init, and signOut is expected to clear both the in-memory login state and
 * the stored user. setUp repeats the MMKV and MyApplication preparation and resets
 * UserManager.currentUser, since that holder outlives the test instance. The last assertions check
 * getGender's fallback: with the stored gander at -1, the gender is expected to come from the
 * account last signed in, here 0.
 */
package com.bradevel.loveknow.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.model.entity.AccountBean
import com.bradevel.loveknow.model.entity.UserBean
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The session lives in MMKV: restored at start, cleared on sign-out, gender falls back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserManagerLoginTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context, "", MMKVLogLevel.LevelDebug)
        // Reflection gives the bare MyApplication Robolectric's context as its base, without
        // running onCreate.
        MyApplication.application = MyApplication().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, context)
        }
        // Cleared so that isLogin can only become true through init reading the stored session.
        UserManager.currentUser = null
    }

    @Test
    fun storedSessionIsRestoredAndSignOutKeepsLastGender() {
        // This gander value of 0 is what getGender is expected to return after sign-out.
        val account = AccountBean().apply { gander = 0 }
        MMKVUtil.login(UserBean("tok", account, null, null, null, "Bearer"))
        // Must run after MMKVUtil.login, because init restores whatever session is stored at that
        // moment.
        UserManager.init()
        assertTrue(UserManager.isLogin)
        assertEquals("tok", UserManager.getCurrentUser()?.accessToken)

        UserManager.signOut()
        assertFalse(UserManager.isLogin)
        // Signing out is expected to remove the persisted user, not only the in-memory one.
        assertNull(MMKVUtil.user)
        // No guide answer stored: the signed-out user's gender comes from the last account.
        assertEquals(-1, MMKVUtil.gander)
        assertEquals(0, UserManager.getGender())
    }
}
