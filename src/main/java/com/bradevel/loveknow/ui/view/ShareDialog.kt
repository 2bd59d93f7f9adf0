/*
 * Builds a cancelable bottom sheet with two share buttons and a cancel button, reporting which
 * share button was tapped through onItemClickAction. onCreateContentView inflates and sizes the
 * content and wires the clicks, while setOnItemClick sets the callback and returns the builder for
 * chaining.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class ShareDialog(val context: Context) : QMUIBottomSheetBaseBuilder<BirthdayBottomSheet>(context) {

    var onItemClickAction : ((Int) -> Unit)? = null

    private val TAG = "CopyShareDialog"

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {

        val v = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_share, null)
        val root = v.findViewById<LinearLayout>(R.id.rootLayout)
        // Fixes the inner layout height at 210 dp, converted to pixels for the screen density,
        // while the outer view fills the width and wraps its content.
        root.layoutParams.height = QMUIDisplayHelper.dp2px(context, 210)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomSheet.setRadius(QMUIDisplayHelper.dp2px(context, 20))

        // A back press or a tap outside dismisses the sheet without calling onItemClickAction.
        bottomSheet.setCancelable(true)
        bottomSheet.setCanceledOnTouchOutside(true)
        setSkinManager(QMUISkinManager.defaultInstance(context))


        val wxBtn = v.findViewById<TextView>(R.id.wxBtn)
        val pyqBtn = v.findViewById<TextView>(R.id.pyqBtn)

        val cancelButton: TextView = v.findViewById(R.id.cancel_button)
        cancelButton.setOnClickListener { mDialog.dismiss() }

        // wxBtn reports 0 and pyqBtn reports 1, and the sheet closes after either, even when no
        // callback is set.
        wxBtn.setOnClickListener {
            onItemClickAction?.invoke(0)
            mDialog.dismiss()
        }

        pyqBtn.setOnClickListener { 
            onItemClickAction?.invoke(1)
            mDialog.dismiss()
        }

        return v
    }

    fun setOnItemClick(onItemClick: ((Int) -> Unit)) : ShareDialog{
        onItemClickAction = onItemClick
        return this
    }
}
