/*
 * Shows the intimacy-change layout in a full-screen AlertDialog with a transparent background, no
 * window animation and a translucent status bar. Tapping the content closes it.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogIntimacyChangeTipBinding

class IntimacyChangeTipDialog(context: Context) : AlertDialog(context, R.style.FullScreenDialog) {

    /**
     * Inflated at construction, so callers can fill the views before show.
     */
    val binding: DialogIntimacyChangeTipBinding = DialogIntimacyChangeTipBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.decorView.background = ColorDrawable(Color.TRANSPARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.NullAnimationDialog)
            val attributes = it.attributes
            QMUIStatusBarHelper.translucent(window)
            // Both dimensions match the parent, so the layout covers the whole screen behind the
            // status bar.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
        // Any tap on the content root dismisses the dialog.
        binding.content.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
    }
}
