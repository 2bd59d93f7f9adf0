/*
 * Sends log messages to android.util.Log under fixed tags. Each public method passes a numeric
 * level to log, which returns at once for any level below 5. As a result only http messages reach
 * Logcat, through Log.e with their own tag.
 */
package com.bradevel.loveknow.utils

import android.util.Log

/**
 * 日志工具，当前仅输出 http 级别日志
 */
object LogUtil {

    fun http(msg: String) {
        log(5, msg)
    }

    fun v(msg: String) {
        log(0, msg)
    }

    fun d(msg: String) {
        log(1, msg)
    }

    fun i(msg: String) {
        log(2, msg)
    }

    fun w(msg: String) {
        log(3, msg)
    }

    fun e(msg: String) {
        log(4, msg)
    }

    /**
     * 0="V" 1="D" 2="I" 3="W" 4="E" 5=http
     */
    private fun log(level: Int, msg: String) {
        // Levels 0 to 4 stop here, so v, d, i, w and e print nothing.
        if (level < 5) {
            return
        }
        val logMethod: (tag: String, msg: String) -> Int = when (level) {
            0 -> Log::v
            1 -> Log::d
            2 -> Log::i
            3 -> Log::w
            else -> Log::e
        }
        if(level == 5){
            Log.e("PetTrain-Http", msg)
        }else{
            //最大长度，超出后续无法打印
            val maxLength = 3992
            var logMsg = msg
            // This loop splits the message into 3992-character pieces. A 9000-character message
            // prints as 3992, 3992 and 1016 characters.
            while (logMsg.length > maxLength) {
                val subMsg = logMsg.substring(0, maxLength)
                logMethod("PetTrain", subMsg)
                logMsg = logMsg.substring(maxLength)
            }
            logMethod("PetTrain", logMsg)
        }


    }

}
