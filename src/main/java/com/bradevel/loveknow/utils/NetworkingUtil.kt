/*
 * Reports internet availability by delegating entirely to QMUIDisplayHelper.hasInternet.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object NetworkingUtil {
    fun isConnected(context: Context): Boolean {
        return QMUIDisplayHelper.hasInternet(context)
    }


}
