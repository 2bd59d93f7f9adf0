/*
 * Supplies the signing and decryption keys, looked up first in memory, then in MMKV, then in the
 * default constants. refresh fetches both keys from the server, and apply writes each non-blank
 * one to MMKV and to memory. After the first lookup the memory value, even a default, is what
 * callers get until apply replaces it.
 */
package com.bradevel.loveknow.utils

import android.util.Log
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.entity.AppMetaBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 远程动态密钥管理器。
 *
 * 优先使用内存缓存，其次使用本地持久化（MMKV）的密钥，最后兜底默认常量；
 * 刷新时从服务端拉取密钥并写入本地缓存。
 */
object AppMetaManager {

    private const val TAG = "AppMetaManager"
    private const val AES_KEY_LENGTH = 16

    private const val REFRESH_TIMEOUT_MS = 3_000L

    const val DEFAULT_SIGN_KEY = "YOUR_SIGN_KEY"
    const val DEFAULT_DECRYPT_KEY = "YOUR_DECRYPT_KEY"

    /**
     * Volatile so a key written by refresh on a coroutine thread is visible to readers on other
     * threads.
     */
    @Volatile
    private var signKeyCache: String? = null

    @Volatile
    private var decryptKeyCache: String? = null

    /** 返回当前生效的签名密钥：缓存优先，否则用本地持久化的，最后兜底默认常量 */
    fun signKey(): String {
        val cache = signKeyCache
        if (cache != null) return cache
        val persisted = MMKVUtil.getAppMetaSignKey()?.takeIf { it.isNotBlank() }
        val used = persisted ?: DEFAULT_SIGN_KEY
        signKeyCache = used
        return used
    }

    /** 返回当前生效的云端解密密钥：缓存优先，否则用本地持久化的，最后兜底默认常量 */
    fun decryptKey(): String {
        val cache = decryptKeyCache
        if (cache != null) return cache
        val persisted = MMKVUtil.getAppMetaSecretKey()?.takeIf { it.isNotBlank() }
        // 本地持久化的密钥需要截取到 AES 密钥长度
        val raw = persisted ?: DEFAULT_DECRYPT_KEY
        // Example: a 24-character key keeps its first 16 characters, and a 10-character key stays
        // unchanged.
        val used = cutToAesLength(raw)
        decryptKeyCache = used
        return used
    }

    /**
     * 从服务端拉取密钥并写入本地持久化存储。
     * 任何异常均捕获，保持本地缓存不变，不影响已有业务。
     */
    suspend fun refresh(): Boolean {
        return try {
            // withTimeoutOrNull turns a request taking over 3 seconds into null instead of an
            // exception.
            val response = withTimeoutOrNull(REFRESH_TIMEOUT_MS) {
                RetrofitUtil.apiService.getAppMeta()
            }
            if (response == null) {
                Log.e(TAG, "refresh timeout(${REFRESH_TIMEOUT_MS}ms), keep local cache")
                return false
            }
            val data = response.data
            // Keys are applied only when the code is SUCCESS and data is present; otherwise the
            // current keys stay.
            if (response.code == BaseResponse.ResponseCode.SUCCESS.code && data != null) {
                apply(data)
                // Only key lengths are logged, not the keys.
                Log.e(TAG, "refresh success: k=${data.appMetaK?.length ?: 0}, s=${data.appMetaS?.length ?: 0}")
                true
            } else {
                Log.e(TAG, "refresh failed: code=${response.code}, msg=${response.message}")
                false
            }
        } catch (cancel: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failed
            // refresh.
            throw cancel
        } catch (e: Exception) {
            Log.e(TAG, "refresh error: ${e.message}")
            false
        }
    }

    private fun apply(data: AppMetaBean) {
        // Each key is handled on its own; a missing or blank field leaves that key as it was.
        data.appMetaK?.trim()?.takeIf { it.isNotEmpty() }?.let {
            MMKVUtil.setAppMetaSignKey(it)
            signKeyCache = it
        }
        data.appMetaS?.trim()?.takeIf { it.isNotEmpty() }?.let {
            // 截取到16字符存储
            val cutKey = cutToAesLength(it)
            MMKVUtil.setAppMetaSecretKey(cutKey)
            decryptKeyCache = cutKey
        }
    }

    /**
     * 将密钥截取到 AES 要求的长度
     */
    private fun cutToAesLength(key: String): String {
        return if (key.length > AES_KEY_LENGTH) {
            key.substring(0, AES_KEY_LENGTH)
        } else {
            key
        }
    }

}
