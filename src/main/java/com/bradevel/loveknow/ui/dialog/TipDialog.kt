/*
 * Builds a QMUI dialog 300dp wide with 20dp corners, showing a message, a confirm button with
 * caller-given text and a cancel button that can be hidden. Confirm runs the caller's action and
 * then dismisses; cancel only dismisses. show adds nothing to the builder's own behaviour.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogTipBinding

/**
 * @Description: 提示弹框
 */
class TipDialog(
    context: Context,
    val message: String,
    val confirmText: String,
    val showCancel: Boolean = true,
    val action: () -> Unit
) :
    QMUIDialogBuilder<TipDialog>(context) {
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        // The parent is passed only so layout params of the right type are created; attachToRoot
        // is false because the builder adds the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, parent, false)
        val layoutParams = parent.layoutParams
        // The new width only takes effect because the changed params are assigned back to the
        // parent.
        layoutParams.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = layoutParams
        val binding = DialogTipBinding.bind(view)
        binding.tvMessage.text = message
        binding.confirmBtn.text = confirmText
        // With showCancel false, confirm is the only button, since the dialog sets no other exit.
        binding.cancelBtn.isVisible = showCancel
        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            // The action runs while the dialog is still showing, before it is dismissed.
            action.invoke()
            dialog.dismiss()
        }
        return view
    }

    override fun show(): QMUIDialog {
        return super.show()
    }
}
