/*
 * Sends msg, modalId and contents to the chat stream endpoint and reads the body in chunks of up
 * to 9999 characters, posting each trimmed chunk to onSuccess on the main scope with its read
 * count and code 0. A chunk starting with '{' and containing "code" stops reading and is parsed as
 * a BaseResponse, reported with size -1 and its own code. End of stream reports ("", -1, -1), and
 * a request, read or parse exception reports size and code -2.
 */
package com.bradevel.loveknow.service

import com.google.gson.Gson
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal suspend fun stream(
    msg: String,
    modalId: Int,
    contents: String,
    onSuccess: (message: String, size: Int, code: Int) -> Unit
): Any? {
    try {
        val response = RetrofitUtil.streamApiService.keyboardChatStream(
            msg,
            modalId,
            contents
        )
        response.body()?.let { body ->
            var time = 0L
            var lastMsg = ""
            while (true) {
                // Spins until 100 ms have passed since the previous read, so reads happen at most
                // ten times a second.
                if (System.currentTimeMillis() - time < 100) continue
                time = System.currentTimeMillis()
                val charArray = CharArray(9999)
                val readCount = body.charStream().read(charArray)
                if (readCount == -1) {
                    MainScope().launch {
                        onSuccess("", -1, -1)
                    }
                    return body
                }
                val chunk = charArray.toList().subList(0, readCount).joinToString("")
                // A chunk containing a JSON "code" key is treated as the final JSON result and
                // ends streaming.
                if (chunk.trimStart().startsWith("{") && chunk.contains("\"code\"")) {
                    lastMsg = chunk
                    break
                }
                MainScope().launch {
                    onSuccess(chunk.trim(), readCount, 0)
                }
            }
            MainScope().launch {
                try {
                    val response = Gson().fromJson(lastMsg, BaseResponse::class.java)
                    onSuccess(response.message, -1, response.code)
                } catch (e:Exception) {
                    e.printStackTrace()
                    onSuccess("回答失败,请重试", -2, -2)
                }
            }

            return body
        }
    } catch (e:Exception) {
        e.printStackTrace()
        return MainScope().launch {
            onSuccess("回答失败,请重试", -2, -2)
        }
    }

    // Reached only when the response has no body, and then no callback fires.
    return null
}
