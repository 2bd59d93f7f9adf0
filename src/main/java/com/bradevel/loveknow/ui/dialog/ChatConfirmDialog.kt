/*
 * Builds a two-button confirmation dialog, 300 dp wide with 20 dp corners. Its confirming button
 * runs the action passed in, and its other button only closes the dialog.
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
import com.bradevel.loveknow.databinding.DialogChatConfirmBinding

class ChatConfirmDialog(context: Context,val action: () -> Unit) : QMUIDialogBuilder<ChatConfirmDialog>(context) {

    override fun show(): QMUIDialog {
        return super.show()
    }

    override fun onCreateContent(dialog: QMUIDialog,parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(20));
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_chat_confirm, parent, false)
        // The parent's existing layout params are reused, with only the width replaced by 300 dp
        // converted to pixels.
        var layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = layoutParams
        val binding = DialogChatConfirmBinding.bind(content)
        // This button only closes the dialog, and action is not run.
        binding.chatBtn.setOnClickListener {
            dialog.dismiss()
        }
        binding.searchBtn.setOnClickListener {
            // The action runs before dismissal, so it executes while the dialog is still showing.
            action.invoke()
            dialog.dismiss()
        }
        return content
    }


}
