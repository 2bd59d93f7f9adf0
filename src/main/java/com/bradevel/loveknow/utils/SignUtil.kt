/*
 * Signs outgoing OkHttp requests. It collects the query parameters of a GET or the fields of a
 * form-encoded POST, sorts them by name and joins them as name=value pairs. It then appends the
 * Unix time in seconds and a key from AppMetaManager, and hashes the result with MD5. The hex
 * digest and that same timestamp are sent as headers along with device and app details. A POST
 * whose body is not a FormBody signs an empty parameter list.
 */
package com.bradevel.loveknow.utils

import android.os.Build

import com.bytedance.applog.AppLog

import java.net.URLEncoder
import java.security.MessageDigest

import okhttp3.FormBody
import okhttp3.Request

/**
 * 接口签名
 */
object SignUtil {

    private const val TAG = "SignUtil"

    /**
     * Starts from form encoding and rewrites it toward RFC 3986 style: a space becomes %20 instead
     * of +, * becomes %2A, and ~ stays literal. For example, "a b*~" becomes "a%20b%2A~".
     */
    fun encode(string: String?): String {
        return URLEncoder.encode(string)
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
    }

    fun sign(request: Request): Request {
        val map = mutableMapOf<String, String>()
        LogUtil.http(request.url.toString())
        if (request.method == "GET") {//GET请求
            for (i in 0 until request.url.querySize) {
                val name = request.url.queryParameterName(i)
                // Values are trimmed before encoding, so leading and trailing spaces never reach
                // the signature.
                val value = encode(request.url.queryParameterValue(i)?.trim())//需URLEncode
                if (map.containsKey(name)) {
                    map[name] += "${encode(name)}=$value&"
                } else {
                    map[name] = value
                }
            }
        } else {//POST请求
            val body = request.body
            if (body is FormBody) {//FormBody
                for (i in 0 until body.size) {
                    val name = body.name(i)
                    // A repeated field keeps one map entry, and later values are appended as
                    // &name=value. For example, fields a=1 and a=2 store "1&a=2" and sign as
                    // a=1&a=2.
                    if (map.containsKey(name)) {
                        map[name] += "&${encode(name)}=${encode(body.value(i).trim())}"
                    } else {
                        map[name] = encode(body.value(i).trim())
                    }
                }
                LogUtil.http(map.toString())
            }
        }
        // Keys are sorted in String natural order before they are encoded. For example, b=2 and
        // a=1 join as a=1&b=2.
        val keys = map.keys.toMutableList()
        keys.sort()
        var joinedParams = ""
        for (i in keys.indices) {
            joinedParams += "${encode(keys[i])}=${map[keys[i]]}&"
        }
        // This one value is used both in the hash input and in the timestamp header, so the two
        // always agree.
        val time = System.currentTimeMillis() / 1000
        // The trailing & is removed, then the time and key are appended with no separator. For
        // example, "a=1" at time 100 becomes "a=1100" followed by the key.
        val signInput = "${joinedParams.removeSuffix("&")}$time${getKey()}"
        val digest = MessageDigest.getInstance("MD5").digest(signInput.toByteArray())
        val sb = StringBuffer()
        for (b in digest) {
            // Masking with 0xFF maps a negative byte into 0–255, and the zero pad keeps two
            // characters per byte. The sign is therefore always 32 lower-case hex characters; for
            // example, -1 gives ff and 10 gives 0a.
            var hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                hex = "0$hex"
            }
            sb.append(hex)
        }
        // These headers are added with add rather than set. A request that already carries one of
        // these names ends up sending both values.
        val headers = request.headers.newBuilder()
            .add("device-language", "zh_cn")
            .add("device-type", "2")
            .add("device-version", "${Build.VERSION.SDK_INT}")
            .add("device-band", Build.BRAND)
            .add("device-uuid", TrackingHelper.getDeviceId() ?: "")
            .add("bd-did", AppLog.getDid() ?: "")
            .add("android-id", Global.getAndroidId() ?: "")
            .add("device-oaid", TrackingHelper.getDeviceId() ?: "")
            .add("app-version", "v3.2.6")
            .add("channel", ChannelHelper.getChannelCode().toString())
            .add("sign", "$sb")
            .add("timestamp", "$time")
            .add("device-name", "android")
            .build()
        return request.newBuilder().headers(headers).build()
    }

    private fun getKey(): String {
        return AppMetaManager.signKey()
    }
}
