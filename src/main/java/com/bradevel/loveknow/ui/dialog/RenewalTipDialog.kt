/*
 * Builds a QMUI dialog body from dialog_renewal_tip, 300dp wide with 20dp rounded corners, and
 * wires its two buttons.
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
import com.bradevel.loveknow.databinding.DialogRenewalTipBinding

/**
 * 描述：自动续费协议确认弹框
 */
class RenewalTipDialog(context: Context, private val onConfirm: () -> Unit) : QMUIDialogBuilder<RenewalTipDialog>(context) {

    /**
     * Confirm agrees to the renewal terms and runs onConfirm; cancel only closes.
     */
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        // Inflated against parent without attaching, so it gets layout params for the dialog view;
        // the returned view becomes the dialog's content.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_renewal_tip, parent, false)
        val lp = parent.layoutParams
        lp.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = lp
        val view = DialogRenewalTipBinding.bind(content)
        view.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        view.confirmBtn.setOnClickListener {
            // onConfirm runs first, inside the click, and the dialog is dismissed after it
            // returns.
            onConfirm()
            dialog.dismiss()
        }
        return content
    }
}
