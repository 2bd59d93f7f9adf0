/*
 * Shows a nickname editor pre-filled with the value given to setNickname, and hands the entered
 * text to the onAgree callback. Both setters store state that onCreateContent reads, so chain them
 * before showing the dialog. The confirm button leaves the dialog open and passes it to the
 * callback, which decides when to dismiss.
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
import com.bradevel.loveknow.databinding.DialogEditNicknameBinding
import com.bradevel.loveknow.utils.ToastUtil

/**
 * 描述:修改昵称
 */
class EditNicknameDialog(context: Context) : QMUIDialogBuilder<EditNicknameDialog>(context) {

    /**
     * Stays null unless setOnAgreeAction is called; in that case the confirm button does nothing
     * beyond validation.
     */
    private var onAgree: ((String, QMUIDialog) -> Unit)? = null

    private var nickname: String? = null

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.setRadius(QMUIDisplayHelper.dpToPx(15))
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_edit_nickname, parent, false)
        val lp = parent.layoutParams
        lp.width = QMUIDisplayHelper.dpToPx(280)
        parent.layoutParams = lp
        val binding = DialogEditNicknameBinding.bind(content)
        setSkinManager(QMUISkinManager.defaultInstance(context))

        binding.message.setText(nickname)

        binding.dontBtn.setOnClickListener {
            dialog.dismiss()
        }

        binding.agreeBtn.setOnClickListener {
            // Only a completely empty field is rejected with a toast; a string of spaces passes
            // through.
            if (binding.message.text.toString().isEmpty()) {
                ToastUtil.show("请输入昵称")
                return@setOnClickListener
            }
            onAgree?.invoke(binding.message.text.toString(), dialog)
        }

        return content
    }

    fun setOnAgreeAction(onAgree: (String, QMUIDialog) -> Unit): EditNicknameDialog {
        this.onAgree = onAgree
        return this
    }

    fun setNickname(nickname: String?): EditNicknameDialog {
        this.nickname = nickname
        return this
    }
}
