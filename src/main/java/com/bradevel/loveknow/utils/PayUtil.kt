/*
 * Holds an empty startPay entry point that does nothing when called.
 */
package com.bradevel.loveknow.utils

object PayUtil {

    // 支付
    fun startPay() {
    }
}
