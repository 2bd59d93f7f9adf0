/*
 * Builds a bottom sheet that asks the user to agree or decline and reports the answer as a Boolean
 * through onSelectListener. Back presses and outside taps do not close it, so the user leaves it
 * through one of its two buttons.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class ChatInfoConfirmDialog(context: Context, val onSelectListener: (isAgree:Boolean)->Unit) :
    QMUIBottomSheetBaseBuilder<ChatInfoConfirmDialog>(context) {
    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val view = mDialog.layoutInflater.inflate(R.layout.dialog_chat_info_confirm, null);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        view.findViewById<View>(R.id.btn_no).setOnClickListener {
            // Each button reports its choice first, then restores cancelability and dismisses;
            // btn_no passes false and btn_confirm passes true.
            onSelectListener(false)
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            onSelectListener(true)
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        return view
    }
}
