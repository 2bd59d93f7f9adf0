/*
 * Builds a full-width dialog that reads the current user's emotional state and recommended
 * intimacy from UserManager when created. It fills two text lines and closes from the close
 * button.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogIntimacyTipBinding
import com.bradevel.loveknow.utils.UserManager

class IntimacyTipDialog(context: Context) : Dialog(context) {

    val binding: DialogIntimacyTipBinding = DialogIntimacyTipBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.decorView.background = ColorDrawable(Color.TRANSPARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setWindowAnimations(R.style.NullAnimationDialog)
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The width fills the screen, while the height wraps the layout.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }

        // Only states 0 to 4 are shown; a null user, a null state or any other value hides the
        // emotion line, although its text is still set below.
        if (UserManager.currentUser?.accountBean?.emotionalState == null
            || UserManager.currentUser?.accountBean?.emotionalState!! > 4
            || UserManager.currentUser?.accountBean?.emotionalState!! < 0
        ) {
            binding.tvEmotion.visibility = View.GONE
        }

        // A null state becomes 8 and falls into the else branch, so 4 and every out-of-range value
        // share the same label.
        binding.tvEmotion.text = "你的情感状态为「" + when (UserManager.currentUser?.accountBean?.emotionalState ?: 8) {
            0 -> "有好感"
            1 -> "暧昧期"
            2 -> "热恋期"
            3 -> "冷淡期"
            4 -> "寻觅中"
            else -> "寻觅中"
        } + "」"
        // A missing recommendation shows 15, for example "推荐聊天亲密度「15%」".
        binding.tvIntimacy.text =
            "推荐聊天亲密度「${UserManager.currentUser?.accountBean?.intimacyRecommend ?: "15"}%」"

        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
    }
}
