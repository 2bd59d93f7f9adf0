/*
 * Builds a confirm-style bottom sheet. Chained setters only store the title, description, button
 * texts, height and no-button visibility. onCreateContentView reads those fields when the content
 * is created, so the setters must be called before that. Back presses and outside taps are
 * disabled, which leaves the two buttons as the only way to close. Each button re-enables
 * cancelling before it dismisses, and only the ok button runs the stored callback.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R

class MyBottomSheetDialog(context: Context) : QMUIBottomSheetBaseBuilder<MyBottomSheetDialog>(context) {
    private var title: String? = null
    private var desc: String? = null
    /**
     * Read as dp only when positive. Zero or a negative value goes to the layout height unchanged,
     * so 0 gives a zero-pixel height.
     */
    private var height = 360 //默认360dp
    private var showNoBtn: Boolean = false
    private var okBtnText: String? = null
    private var noBtnText: String? = null
    private var onOkClickListener: (() -> Unit)? = null
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val contentView = mDialog.layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        // Positive heights are in dp; other values (e.g. MATCH_PARENT / WRAP_CONTENT) are used as-is
        contentView.findViewById<RelativeLayout>(R.id.rootLayout).layoutParams.height =
            if (height > 0) QMUIDisplayHelper.dpToPx(height) else height
        // When the description or title is null, the layout's own text stays in place.
        desc?.let {
            contentView.findViewById<TextView>(R.id.descTv).text = it
        }
        // This button is hidden with GONE by default because showNoBtn starts false, so ok is the
        // only way out unless isShowNoBtn(true) is called.
        contentView.findViewById<TextView>(R.id.noBtn).apply {
            visibility = if (showNoBtn) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.noBtn).setOnClickListener {
                bottomSheet.setCancelable(true)
                bottomSheet.dismiss()
            }
            noBtnText?.let { text = it }
        }
        title?.let {
            contentView.findViewById<TextView>(R.id.title).text = it
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        // Cancelling is turned off here, which is why both click handlers call setCancelable(true)
        // right before dismiss.
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))
        contentView.findViewById<Button>(R.id.okBtn).apply {
            okBtnText?.let { text = it }
            setOnClickListener {
                bottomSheet.setCancelable(true)
                bottomSheet.dismiss()
                // The callback runs after dismiss has been called. With no callback set, ok just
                // closes the sheet.
                onOkClickListener?.invoke()

            }
        }
        return contentView
    }

    fun isShowNoBtn(isShow: Boolean): MyBottomSheetDialog {
        this.showNoBtn = isShow
        return this
    }

    fun setOkBtnText(text: String): MyBottomSheetDialog {
        this.okBtnText = text
        return this
    }

    fun setTitle(text: String): MyBottomSheetDialog {
        this.title = text
        return this
    }

    fun setHeight(heightDp: Int): MyBottomSheetDialog {
        this.height = heightDp
        return this
    }

    fun setNoBtnText(text: String): MyBottomSheetDialog {
        this.noBtnText = text
        return this
    }

    fun setOnOkBtnClickListener(block: () -> Unit): MyBottomSheetDialog {
        this.onOkClickListener = block
        return this
    }

    fun setDesc(desc: String): MyBottomSheetDialog {
        this.desc = desc
        return this
    }
}
