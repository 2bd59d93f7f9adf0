/*
 * Reports a grant of free uses in a transparent bottom sheet whose title and button text depend on
 * VIP status and num. The confirm button is the only way to close it: it calls onSelectListener
 * first and then dismisses.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.utils.UserManager

class ChatInfoSuccessDialog(context: Context, val num: Int, val onSelectListener: () -> Unit) : QMUIBottomSheetBaseBuilder<ChatInfoSuccessDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val view =
            mDialog.layoutInflater.inflate(R.layout.dialog_chat_info_success, null)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        // There are three cases. A VIP sees a fixed message whatever num is. A non-VIP with num
        // below 1, such as 0 or a negative value, gets an empty title. Otherwise num is put into
        // the title, so num = 3 shows 3.
        if (UserManager.isVip()) {
            view.findViewById<TextView>(R.id.tv_title).text = "尊敬的VIP,您畅享不限次,快使用吧"
            view.findViewById<QMUIButton>(R.id.btn_confirm).text = "确定"
        } else {
            if (num < 1) {
                view.findViewById<TextView>(R.id.tv_title).text = ""
                view.findViewById<QMUIButton>(R.id.btn_confirm).text = "确定"
            } else {
                view.findViewById<TextView>(R.id.tv_title).text = "获得${num}次免费使用次数"
                view.findViewById<QMUIButton>(R.id.btn_confirm).text = "开心收下"
            }
        }
        // The callback runs before dismiss, so the caller acts while the sheet is still showing.
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            onSelectListener()
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        // The root layout, the sheet's root view and the window are all made transparent, so only
        // the inflated layout's own backgrounds are seen.
        rootLayout.setBackgroundColor(Color.TRANSPARENT)
        bottomSheet.rootView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }
}
