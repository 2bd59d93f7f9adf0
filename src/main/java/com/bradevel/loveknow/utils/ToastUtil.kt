/*
 * Wraps the ToastUtils library. init attaches it to the Application with an interceptor that
 * blocks nothing, and each show method sets the layout for its message before showing it. The
 * library keeps these settings globally. A view chosen by showSuccess or showFailed therefore
 * stays for later debug toasts until show sets its own view again. Only show sets gravity, so the
 * other methods use whatever gravity was set last.
 */
package com.bradevel.loveknow.utils

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bradevel.loveknow.R

object ToastUtil {
    /**
     * ToastUtils has to be initialised with the Application before any toast can be shown.
     */
    fun init(myApplication: Application) {
        ToastUtils.init(myApplication)
        ToastUtils.setInterceptor { toast ->
            //不拦截任何 Toast
            return@setInterceptor false
        }
    }

    fun show(msg: String?) {
        ToastUtils.setGravity(Gravity.CENTER_VERTICAL)
        ToastUtils.setView(R.layout.view_coustom_toast)
        ToastUtils.show(msg)
    }

    private fun onCreateIconOrLoadingLayoutParams(context: Context): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onCreateTextLayoutParams(context: Context, iconType: Int): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The text gets a top margin, read from the theme attribute, only when an icon sits above
        // it.
        if (iconType != QMUITipDialog.Builder.ICON_TYPE_NOTHING) {
            layoutParams.topMargin =
                QMUIResHelper.getAttrDimen(context, com.jx.loveknow.R.attr.qmui_tip_dialog_text_margin_top)
        }
        return layoutParams
    }
    fun debug(msg: String) {
        // Uses whatever view and gravity were set most recently.
        ToastUtils.debugShow(msg)
    }

    fun showSuccess(msg: String) {
        ToastUtils.setView(R.layout.view_coustom_success_toast)
        ToastUtils.show(msg)
    }

    fun showFailed(msg: String) {
        ToastUtils.setView(R.layout.view_coustom_failed_toast)
        ToastUtils.show(msg)
    }

}
