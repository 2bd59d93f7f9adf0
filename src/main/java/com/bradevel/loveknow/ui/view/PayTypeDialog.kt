/*
 * Builds the content of a bottom sheet that offers two payment choices and reports which one was
 * tapped through a callback. onCreateContentView inflates the layout, sizes it, rounds the sheet's
 * corners and applies the default skin manager. Each of the two choice views then closes the sheet
 * and passes its index to onItemClickAction. setOnItemClick stores that callback and returns the
 * builder, so it can be chained before the sheet is built.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class PayTypeDialog(context: Context) : QMUIBottomSheetBaseBuilder<BirthdayBottomSheet>(context) {

    /**
     * Gets 0 for the view with id wechat and 1 for the view with id alipay; when null, a tap only
     * closes the sheet.
     */
    var onItemClickAction: ((Int) -> Unit?)? = null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View? {

        val v = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_pay_type, null)

        val contentView = v.findViewById<RelativeLayout>(R.id.rootLayout)

        val params = contentView.layoutParams

        // The inner layout's existing params are changed in place to a fixed 248dp height, while
        // the inflated root only wraps it.
        params.height = QMUIDisplayHelper.dp2px(context, 248)

        // The layout is inflated without a parent, so its root gets new params here: full width,
        // with height taken from its content.
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomSheet.setRadius(QMUIDisplayHelper.dp2px(context, 20))
        setSkinManager(QMUISkinManager.defaultInstance(context))

        val wechat = v.findViewById<QMUIRelativeLayout>(R.id.wechat)
        wechat.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            // The callback runs after dismiss, so its code runs with the sheet already closing.
            this.onItemClickAction?.invoke(0)
        }
        val alipay = v.findViewById<QMUIRelativeLayout>(R.id.alipay)
        alipay.setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            this.onItemClickAction?.invoke(1)
        }

        return v
    }

    /**
     * Does the same as assigning onItemClickAction, but returns this so the call can be chained.
     */
    fun setOnItemClick(action: (Int) -> Unit?): PayTypeDialog {
        this.onItemClickAction = action
        return this
    }
}
