/*
 * Builds a QMUI dialog from the refund-confirmation layout, 300dp wide with 20dp corners, and
 * wires its two buttons. The constructor callback onConfirm is the only result passed back to the
 * caller.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogConfirmRefundBinding

/**
 * 描述:退款对话框
 */
class ConfirmRefundDialog(context: Context, private val onConfirm: () -> Unit) : QMUIDialogBuilder<ConfirmRefundDialog>(context) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        // attachToRoot is false, so the inflated view is returned unattached and QMUI adds it to
        // the dialog itself.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_refund, parent, false)
        val lp = parent.layoutParams
        lp.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = lp
        val view = DialogConfirmRefundBinding.bind(content)
        // Only btnCancel runs onConfirm, and it does so before dismissing; btnOk just closes the
        // dialog.
        view.btnCancel.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        view.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        return content
    }

    override fun show(): QMUIDialog {
        val dialog = super.show()
        return dialog
    }
}
