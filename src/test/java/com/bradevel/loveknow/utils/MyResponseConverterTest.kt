/*
 * Feeds JSON envelopes straight to the response converter from MyConverterFactory, with no HTTP
 * call; the Retrofit instance exists only because responseBodyConverter takes one as an argument.
 * Each test names the full BaseResponse<T> type through an anonymous TypeToken so the generic
 * argument survives erasure, converts a body and checks code, message and data. The encrypted case
 * builds its data with AES under AppMetaManager.decryptKey() and Base64, the inverse of what the
 * converter is expected to undo. MMKV is initialized before each test.
 */
package com.bradevel.loveknow.utils

import android.app.Application
import android.util.Base64
import com.bradevel.loveknow.base.BaseResponse
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The response envelope through MyConverterFactory: AES-encrypted data, plain objects, errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyResponseConverterTest {

    /**
     * The same Gson, with MyTypeAdapterFactory registered, is handed to the converter, so the
     * null-to-empty-string expectation is checked against this configuration.
     */
    private val gson = GsonBuilder().registerTypeAdapterFactory(MyTypeAdapterFactory()).create()
    /**
     * Retrofit refuses to build without a base URL; no request is ever made with it.
     */
    private val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/").build()

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), "", MMKVLogLevel.LevelDebug)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(json: String, token: TypeToken<BaseResponse<T>>): BaseResponse<T> {
        val converter = MyConverterFactory(gson).responseBodyConverter(token.type, emptyArray(), retrofit)
        // The converter is typed loosely, so the result is cast back to the caller's
        // BaseResponse<T>; the cast is unchecked because of erasure.
        return converter.convert(json.toResponseBody()) as BaseResponse<T>
    }

    private fun encrypt(text: String): String {
        // Plain "AES" gives the provider's default mode and padding, which on the JVM is ECB with
        // PKCS5 padding. The key is the raw bytes of the decryptKey string, so that string must be
        // 16, 24 or 32 bytes long for init to accept it.
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AppMetaManager.decryptKey().toByteArray(), "AES"))
        // NO_WRAP keeps the Base64 on one line with no trailing newline, so it can be dropped into
        // a JSON string literal without escaping.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    @Test
    fun encryptedListIsDecrypted() {
        // Here data is a JSON string holding the ciphertext of ["a","b"]. The converter is
        // expected to decrypt it and parse the result as List<String>.
        val body = """{"code":0,"message":"ok","data":"${encrypt("""["a","b"]""")}"}"""
        val response = convert(body, object : TypeToken<BaseResponse<List<String>>>() {})
        assertEquals(0, response.code)
        assertEquals(listOf("a", "b"), response.data)
    }

    @Test
    fun plainObjectIsKeptAndNullStringsBecomeEmpty() {
        // Here data is an object rather than a string, so it is expected to pass through without
        // any decryption.
        val body = """{"code":0,"message":null,"data":{"k":"v"}}"""
        val response = convert(body, object : TypeToken<BaseResponse<Map<String, String>>>() {})
        assertEquals(mapOf("k" to "v"), response.data)
        assertEquals("", response.message)
    }

    @Test
    fun errorDropsScalarDataAndKeepsMessage() {
        // A non-zero code carrying scalar data: data is expected to come back null, while the
        // message survives unchanged.
        val body = """{"code":1200,"message":"login again","data":"x"}"""
        val response = convert(body, object : TypeToken<BaseResponse<List<String>>>() {})
        assertEquals(1200, response.code)
        assertEquals("login again", response.message)
        assertNull(response.data)
    }
}
