/*
 * Shows a QMUI dialog with a confirm and a cancel button. The QMUI builder calls onCreateContent
 * to make the content: it applies the default skin manager, rounds the parent view's corners to
 * 20dp, fixes the width at 300dp and wires both buttons. Confirm runs the caller's action and then
 * closes the dialog, while cancel only closes it.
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
import com.bradevel.loveknow.databinding.DialogUnsubscribeBinding

class UnsubscribeDialog(context: Context, val action: () -> Unit) : QMUIDialogBuilder<UnsubscribeDialog>(context) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_unsubscribe, parent, false)
        // The parent's own layout params are changed and then set back on it, so the dialog view
        // takes the 300dp width.
        val layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = layoutParams
        val binding = DialogUnsubscribeBinding.bind(view)
        binding.cancelBtn.setOnClickListener { dialog.dismiss() }
        binding.confirmBtn.setOnClickListener {
            // The action runs before the dismiss, so the dialog is still open while the action
            // executes.
            action()
            dialog.dismiss()
        }
        return view
    }

    override fun show(): QMUIDialog {
        val dialog = super.show()
        return dialog
    }

}
