/*
 * Asks for a sex choice in a bottom sheet that stays open until a radio button is checked. It then
 * passes an Int to onSelectListener and closes.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class ChatInfoSexDialog(context: Context,  val onSelectListener: (Int) -> Unit) : QMUIBottomSheetBaseBuilder<ChatInfoSexDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val view =
            mDialog.layoutInflater.inflate(R.layout.dialog_chat_info_sex, null)
        // Blocking back press and outside taps makes checking a radio button the only way out.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        view.findViewById<RadioGroup>(R.id.sexRg).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.girlRb) {
                onSelectListener(0)
            } else {
                onSelectListener(1)
            }
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        return view
    }
}
