/*
 * Offers chat mode choices and a clear action in a draggable bottom sheet, reporting the choice as
 * an Int: 0 or 1 for the two mode rows and -1 for clear. currentMode only decides which tick is
 * shown and is never sent back. Each of the three actions calls onSelectListener and then
 * dismisses the sheet.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class ChatModeSelectDialog(context: Context, private val currentMode: Int, private val onSelectListener: (Int) -> Unit) : QMUIBottomSheetBaseBuilder<ChatModeSelectDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val view =
            mDialog.layoutInflater.inflate(R.layout.dialog_chat_mode, null)
        // -1 asks the caller to clear the chat
        view.findViewById<View>(R.id.btn_clear).setOnClickListener {
            onSelectListener(-1)
            mDialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.layout_mode_1).setOnClickListener {
            onSelectListener(0)
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.layout_mode_2).setOnClickListener {
            onSelectListener(1)
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        // A currentMode other than 0 or 1 shows no tick at all. The 0 and 1 values match those
        // sent by the two mode rows.
        view.findViewById<View>(R.id.iv_select_1).isVisible = currentMode == 0
        view.findViewById<View>(R.id.iv_select_2).isVisible = currentMode == 1
        // Dragging is allowed, and this builder never turns cancelable off. A dismissal that does
        // not come from the three actions therefore makes no callback.
        setAllowDrag(true)
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        return view
    }
}
