/*
 * Shows the current clipboard text with two actions: open chat with paste enabled, or run a search
 * for that text. Both actions send a logged-out user to login and keep the dialog open. Search
 * also checks the trial quota. A non-VIP with no remaining searches is sent to VIP purchase.
 * Otherwise the search route opens, the clipboard is overwritten with empty text and the dialog
 * closes.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogSearchBinding
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager

class SearchDialog(context: Context) : QMUIDialogBuilder<SearchDialog>(context) {

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.radius = QMUIDisplayHelper.dpToPx(20)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_search, parent, false)
        //设置弹窗宽度
        val layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = layoutParams

        val binding = DialogSearchBinding.bind(view)
        // Without a current user or accountBean the layout's own texts stay; a count of zero or
        // less shows the used-up message.
        UserManager.currentUser?.accountBean?.let {
            binding.vipCountTv.text = if (it.searchCount > 0) "剩余${it.searchCount}次试用" else "试用次数已用完"
            binding.searchBtn.text = "一键搜索"
        }

        binding.contentTv.text = ClipboardUtil.getClipboardText(context)

        binding.vipCountTv.visibility = if (UserManager.isVip) View.GONE else View.VISIBLE


        binding.chatBtn.setOnClickListener {
            if (!UserManager.isLogin) {
                UserManager.toLoginActivity(context)

                return@setOnClickListener
            }
            // apply runs after navigation() returns, so the dialog closes once the chat route has
            // been started.
            ARouter.getInstance().build("/app/Chat")
                .withBoolean("paste", true)
                .navigation()
                .apply {
                    dialog.dismiss()
                }
        }
        binding.searchBtn.setOnClickListener {
            if (!UserManager.isLogin) {
                UserManager.toLoginActivity(context)

                return@setOnClickListener
            }
            // Relies on the login check above for currentUser; VIP users skip the quota check
            // entirely.
            if (!UserManager.isVip && UserManager.currentUser!!.accountBean!!.searchCount <= 0) {
                EventUtil.sendEvent("copy_vip")
                //购买VIP
                binding.vipCountTv.visibility = View.GONE
                VipBuyDialogActivity.show(1)
                return@setOnClickListener
            }

            EventUtil.sendEvent("copy_ss")

            // The keyword is the displayed clipboard text, with position 0 and do_search set so
            // the search runs on arrival.
            ARouter.getInstance().build("/app/search")
                .withString("keyword", binding.contentTv.text.toString())
                .withInt("position", 0)
                .withBoolean("do_search", true)
                .navigation(context)

            ClipboardUtil.copyToClipboard(context, "")

            dialog.dismiss()
        }

        return view
    }


    /**
     * Logs an event on each show before delegating to the builder.
     */
    override fun show(): QMUIDialog {
        EventUtil.sendEvent("copy_sl")

        return super.show()
    }
}
