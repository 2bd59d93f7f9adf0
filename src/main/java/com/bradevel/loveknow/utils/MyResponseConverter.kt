/*
 * Converts a Retrofit response body into T by parsing it as a JSON object and rewriting its "data"
 * field before the supplied TypeAdapter reads it. On a success code, a string "data" is
 * Base64-decoded, AES-decrypted and replaced by the JSON it holds; on other codes, a primitive
 * "data" is removed. The call's last annotation is logged when present, and the body is closed
 * once reading ends.
 */
package com.bradevel.loveknow.utils

import android.util.Base64
import com.bradevel.loveknow.base.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.StringReader
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody
import retrofit2.Converter

class MyResponseConverter<T>(
        val gson: Gson,
        val adapter: TypeAdapter<T>,
        val annotation: Array<Annotation>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {//加载器
        val jsonObject =
                gson.fromJson(
                        value.charStream(),
                        JsonObject::class.java
                )
        if (annotation.isNotEmpty()) {
            LogUtil.http(annotation[annotation.size - 1].toString())
            LogUtil.http(jsonObject.toString())
        }
        // Decryption runs only when "data" exists and "code" is the SUCCESS code or 1217; a 1217
        // reply with a string "data" is decrypted too.
        if (jsonObject.has("data") && (jsonObject["code"].asInt == BaseResponse.ResponseCode.SUCCESS.code || jsonObject["code"].asInt == 1217)) {//成功则解析
            val data = jsonObject["data"]
            // A JSON object, or null, is taken as already plain and passed through unchanged.
            if (!data.isJsonNull && !data.isJsonObject) {
                val decryptedBytes = decryptData(
                        data.asString,
                        AppMetaManager.decryptKey(),
                        "AES"
                )
                // The decrypted bytes are read with the platform default charset, not a fixed one.
                val decryptedJson = String(
                        decryptedBytes,
                        Charset.defaultCharset()
                )
                // Remove-then-add swaps the ciphertext string for the parsed element, so the
                // adapter sees structured data.
                jsonObject.remove("data")
                jsonObject.add("data", gson.fromJson<JsonElement>(decryptedJson, JsonElement::class.java))
            }
        } else if (jsonObject["code"].asInt != BaseResponse.ResponseCode.SUCCESS.code && jsonObject.has("data") && (!jsonObject["data"].isJsonObject && !jsonObject["data"].isJsonArray)){//错误时删除data
            // For example, an error reply whose "data" is a message string loses it, so the
            // adapter never maps a string into the data type; objects and arrays are kept.
            jsonObject.remove("data")
        }
        try {
            if (annotation.isNotEmpty()) {
                LogUtil.http(annotation[annotation.size - 1].toString())
                LogUtil.http(jsonObject.toString())
            }else LogUtil.http(jsonObject.toString())
            val reader = gson.newJsonReader(StringReader(jsonObject.toString()))
            val result = adapter.read(reader)
            // The adapter must consume the whole rewritten document; anything left over is
            // rejected.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }


    /**
     * The key's bytes are used directly as the AES key, so their length must be a valid AES key
     * size or init throws; "AES" leaves mode and padding to the provider default.
     */
    private fun decryptData(data: String, key: String, transform: String): ByteArray {
        val keyBytes = key.toByteArray()
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance(transform)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        val input = Base64.decode(data, Base64.DEFAULT)
        return cipher.doFinal(input)
    }
}
