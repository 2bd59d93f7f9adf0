/*
 * Shows a centered 320dp dialog whose message makes two bracketed document titles tappable. Each
 * title opens WebActivity with its own URL from Global. setOnAgreeAction stores a consent
 * callback. onCreateContent builds the spans and buttons and calls that callback only when the
 * agree button is pressed, after dismissing; the other button just dismisses.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogPrivacyAgreementBinding
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.utils.Global

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementDialog(context: Context) :
    QMUIDialogBuilder<PrivacyAgreementDialog>(context) {
    /**
     * This stays null until setOnAgreeAction is called; agreeing with no action set only closes
     * the dialog.
     */
    private var onAgree: (() -> Unit)? = null
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.radius = QMUIDisplayHelper.dpToPx(15)
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_agreement, parent, false)
        // Reassigning the edited params, rather than only mutating them, makes the view request a
        // new layout with the 320dp width.
        parent.layoutParams = parent.layoutParams.apply { width = QMUIDisplayHelper.dpToPx(320) }
        val binding = DialogPrivacyAgreementBinding.bind(content)
        val agreementText = "请充分阅读并理解《用户协议》与《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。"
        val spannable = SpannableString(agreementText).apply {
            val spanClickAgreement = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.USER_AGREEMENT_URL, "用户协议")
                }

                // Replaces the default link look (underline and link color) so the title draws as
                // plain black text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#000000")
                }
            }
            // The span runs from the first 《 through the first 》. The end is +1 because the end
            // index is exclusive. The text must keep these brackets, since indexOf returns -1 when
            // a character is absent.
            setSpan(spanClickAgreement, agreementText.indexOf("《"), agreementText.indexOfFirst { it == '》'} + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val spanClickPolicy = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toThis(Global.PRIVACY_POLICY_URL, "隐私协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#000000")
                }
            }
            // This span uses the last bracket pair, so with exactly two titles the two spans do
            // not overlap. With only one pair, both spans would cover the same title.
            setSpan(
                spanClickPolicy,
                agreementText.indexOfLast { it == '《' }/*查找最后一个'《'位置*/,
                agreementText.indexOfLast { it == '》' } + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.message.apply {
            text = spannable
            // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
            // highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }


        setSkinManager(QMUISkinManager.defaultInstance(context))
        binding.dontBtn.setOnClickListener {
            dialog.dismiss()
        }
        binding.agreeBtn.setOnClickListener {
            dialog.dismiss()
            onAgree?.invoke()
        }
        return content
    }

    fun setOnAgreeAction(onAgree: () -> Unit): PrivacyAgreementDialog {
        this.onAgree = onAgree
        return this
    }
}
