/*
 * Drives a real OkHttpClient whose chain runs HttpParamsInterceptor first and then a terminal
 * interceptor that records the request it receives and answers with a canned 200 response, so
 * nothing goes over the network and the assertions see exactly the headers the interceptor added.
 * setUp initializes MMKV and installs a MyApplication instance into MyApplication.application
 * before any call. tearDown clears UserManager.currentUser so a user logged in by one test does
 * not leak into the next. Each test rebuilds the expected sign as the MD5 of the signed
 * parameters, the timestamp header that was sent and AppMetaManager.signKey(), then compares it
 * with the sign header.
 */
package com.bradevel.loveknow.utils

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.model.entity.UserBean
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.security.MessageDigest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every request is signed (SignUtil) and carries the logged-in user's token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpParamsInterceptorTest {

    /**
     * Written by the terminal interceptor on every call and null until a request reaches the end
     * of the chain, so the tests' `!!` throws if nothing got through.
     */
    private var seen: Request? = null

    /**
     * Application interceptors run in the order they are added, so the recording one sees the
     * request after HttpParamsInterceptor has rewritten it. Because it never calls chain.proceed,
     * no request leaves the process.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpParamsInterceptor())
        .addInterceptor { chain ->
            seen = chain.request()
            // Response.Builder will not build without a request, protocol, code and message; the
            // "{}" body only gives execute() something to return.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("{}".toResponseBody()).build()
        }
        .build()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // MMKV has to be initialized before any code reads or writes through it.
        MMKV.initialize(context, "", MMKVLogLevel.LevelDebug)
        // MyApplication.application without running its onCreate (SDK set-up).
        MyApplication.application = MyApplication().also {
            // attachBaseContext is protected, so reflection is used to give the bare instance
            // Robolectric's context as its base. Without a base context, a ContextWrapper has
            // nothing to delegate Context calls to.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, context)
        }
    }

    @After
    fun tearDown() {
        // UserManager.currentUser outlives the test instance, so it is reset to keep the
        // logged-out test logged out whatever order the tests run in.
        UserManager.currentUser = null
    }

    /**
     * Lowercase hex with two digits per byte. Negative bytes print as their unsigned value, so -1
     * becomes "ff" and 10 becomes "0a".
     */
    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun getIsSignedAndCarriesToken() {
        // The expected Authorization value is the token type, a space, then the token: "Bearer
        // tok123".
        UserManager.currentUser = UserBean("tok123", null, null, null, null, "Bearer")
        // close() releases the canned response body.
        client.newCall(Request.Builder().url("https://api.service.example/v2/index?gender=1").build()).execute().close()
        val request = seen!!
        // The timestamp is read back rather than computed, since the interceptor picks it at call
        // time.
        val time = request.header("timestamp")!!
        // For a GET, the signed text is the raw query "gender=1" followed directly by the
        // timestamp and the key, with no separators.
        assertEquals(md5("gender=1$time${AppMetaManager.signKey()}"), request.header("sign"))
        assertEquals("Bearer tok123", request.header("Authorization"))
        assertEquals("2", request.header("device-type"))
    }

    @Test
    fun formPostIsSignedOnSortedFieldsWithoutTokenWhenLoggedOut() {
        // The fields are added with phone first, but the expected sign puts password first. The
        // interceptor is expected to sort form fields by name and join them with "&" before
        // appending the timestamp and key.
        val body = FormBody.Builder().add("phone", "13800000000").add("password", "abc123").build()
        client.newCall(Request.Builder().url("https://api.service.example/v2/auth/password").post(body).build())
            .execute().close()
        val request = seen!!
        val time = request.header("timestamp")!!
        assertEquals(md5("password=abc123&phone=13800000000$time${AppMetaManager.signKey()}"), request.header("sign"))
        // With no current user, the header is expected to be absent altogether, not empty.
        assertNull(request.header("Authorization"))
    }
}
