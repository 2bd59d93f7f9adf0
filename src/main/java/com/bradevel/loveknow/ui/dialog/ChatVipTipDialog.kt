/*
 * Builds a centred dialog with a tip and two buttons. One button only closes the dialog; the other
 * closes it and routes to "/app/purchasing" with payfor as an Int extra. The layout, payfor and
 * title can all be overridden. The buttons are found through DialogChatVipTipBinding, so a custom
 * layout needs the chatBtn and searchBtn views that this binding expects.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogChatVipTipBinding

class ChatVipTipDialog(context: Context,  val layout: Int = R.layout.dialog_chat_vip_tip, val payfor: Int = 14, val title: String? = null) : QMUIDialogBuilder<ChatVipTipDialog>(context) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        val parentLayoutParams = parent.layoutParams
        // The width is fixed at 300dp whatever the screen size. The params object is written back
        // so that the new width takes effect.
        parentLayoutParams.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = parentLayoutParams
        // Turning clipChildren off lets child views draw outside the parent's bounds.
        parent.clipChildren = false

        // A null title keeps whatever text the layout itself puts in tv_title.
        title?.let {
            view.findViewById<TextView>(R.id.tv_title).text = it
        }
        // An empty ColorDrawable draws nothing. Together with the transparent parent, this leaves
        // only the inflated view's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
        parent.setBackgroundColor(Color.TRANSPARENT)
        DialogChatVipTipBinding.bind(view).apply {
            chatBtn.setOnClickListener { dialog.dismiss() }
            searchBtn.setOnClickListener {
                dialog.dismiss()
                // The dialog is dismissed before navigation. payfor is sent under the key "payfor"
                // and is 14 unless the caller passes another value.
                ARouter.getInstance().build("/app/purchasing")
                    .withInt("payfor", payfor)
                    .navigation()
            }
        }

        return view
    }

    /**
     * Forwards to the base show and returns the same dialog unchanged.
     */
    override fun show(): QMUIDialog {
        val show = super.show()
        return show
    }
}
