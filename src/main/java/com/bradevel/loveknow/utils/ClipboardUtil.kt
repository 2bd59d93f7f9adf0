/*
 * Copies text to the system clipboard with a toast, a 50 ms vibration and an analytics event, then
 * optionally opens a share sheet kept in shareDialog so other code can dismiss it; also reads back
 * the current clipboard text.
 */
package com.bradevel.loveknow.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Vibrator
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.bradevel.loveknow.ui.view.CopyShareDialog

object ClipboardUtil {
    @SuppressLint("ServiceCast")
    fun copyToClipboard(context: Context, content: String, showShare: Boolean = true) {
        // Empty text returns before any clipboard write, event, toast or vibration.
        if (content.isEmpty()) {
            return
        }
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(content, content))
        clipboardManager.text = content
        EventUtil.sendEvent("sdetail_fz")
        ToastUtil.show("已复制到剪切板")
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50)

        if (showShare) {
            // An open sheet is dismissed first, so only the newest one stays referenced.
            shareDialog?.let {
                it.dismiss()
                shareDialog = null
            }
            shareDialog = CopyShareDialog(context).build()
            shareDialog?.show()
        }
    }

    fun getClipboardText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = cm.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            // Only the first item's text counts; an empty clip or an item without text yields
            // null.
            if (item != null && item.text != null) {
                return item.text.toString().trim()
            }
        }
        return null
    }

    var shareDialog: QMUIBottomSheet? = null
}
