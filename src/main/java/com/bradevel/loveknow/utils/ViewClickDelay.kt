/*
 * Process-wide holder of the last click hash, the click time and a 3000 ms gap.
 */
package com.bradevel.loveknow.utils

object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0
    var SPACE_TIME: Long = 3000L
}
