/*
 * A plain Dialog that shows a given message in a full-width bar pinned to the top of the screen.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.bradevel.loveknow.databinding.DialogPermissionTipBinding

/**
 * 描述：申请权限前，在页面顶部说明权限用途
 */
class PermissionTipDialog(context: Context, private val message: String) : Dialog(context) {

    /**
     * Inflated when the dialog is constructed, so callers can reach its views before show is
     * called.
     */
    val binding: DialogPermissionTipBinding = DialogPermissionTipBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            // A transparent window background means only the layout's own background shows,
            // without the dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.TOP)
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
        binding.tvMessage.text = message
    }
}
