/*
 * Shows a privacy consent dialog that cannot be cancelled. Its message contains two bracketed
 * titles that open the user agreement and privacy policy pages in WebActivity. All setup happens
 * inside show(): inflating the layout, adding the spans, sizing the window and wiring the buttons,
 * all before the base show. Declining dismisses the dialog and ends the process. Agreeing
 * dismisses it and runs the callback stored by setOnAgreeAction.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogPrivacyAgreementNewBinding
import com.bradevel.loveknow.ui.activity.WebActivity
import com.bradevel.loveknow.utils.Global
import kotlin.system.exitProcess

class PrivacyAgreementDialogNew(context: Context) : Dialog(context) {

    /**
     * Runs after the agree button dismisses the dialog; while it is null, agreeing only dismisses.
     */
    private var onAgree: (() -> Unit)? = null

    init {
        // Back presses and outside taps cannot close the dialog, so the only ways out are its two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // The layout is inflated again on every show() call, so each showing gets fresh views and
        // listeners.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_agreement_new,
                null, false)
        val binding = DialogPrivacyAgreementNewBinding.bind(dialogView)
        val messageStr = "为了更好地保障您的个人权益，请您使用心动应答前，请务必审读《用户协议》与《隐私政策》，以帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。\n" +
                "点击“同意”按钮，表示您已知情，并同意以上协议和以下约定\n" +
                "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、MAC地址、IMEI、已安装的应用列表等。\n" +
                "2.我们提供了图片文字浏览的基本功能，在基本功能模式下，我们将仅收集部分无法识别您个人身份的设备参数及系统信息，不会收集设备Mac地址、国际移动设备识别码（如：AndroidID/IMEI）、唯一设备识别符（如：IDFA/OAID）等可能识别您个人身份的设备信息及其他个人信息。\n" +
                "3.导入或拍照图片，需要使用您的存储、相机权限。\n" +
                "4.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。\n" +
                "5.  未经您的同意，我们不会私自从第三方获取、共享或对外提供你的个人信息，您也可以随时更正或者删除您的个人信息。"
        val spannableString = SpannableString(messageStr)
        // The safe calls skip these size assignments when the window or its decor view has no
        // layout params yet.
        window?.decorView?.layoutParams?.width = QMUIDisplayHelper.dpToPx(325)
        window?.decorView?.layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A ColorDrawable made with no arguments has color 0, so the window background is
        // transparent and only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        // The first 《…》 links to the user agreement, the last one to the privacy policy
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(Global.USER_AGREEMENT_URL, "用户协议")
            }

            // Both links are drawn in the fixed blue shade with no underline, instead of the
            // TextView's default link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, messageStr.indexOf("《"), messageStr.indexOfFirst { it == '》' } + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The range runs from the last 《 to one past the last 》, so both brackets fall inside the
        // clickable, recolored text; the first span is measured the same way from the first pair.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toThis(Global.PRIVACY_POLICY_URL, "隐私协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, messageStr.indexOfLast { it == '《' }, messageStr.indexOfLast { it == '》' } + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.dontBtn.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.message.text = spannableString
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, and
        // neither title would open its page.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped title from showing a colored press background.
        binding.message.highlightColor = Color.TRANSPARENT
        binding.dontBtn.setOnClickListener {
            dismiss()
            // exitProcess ends the whole app process right after the dismiss.
            exitProcess(0)
        }
        binding.agreeBtn.setOnClickListener {
            dismiss()
            onAgree?.invoke()
        }
        setContentView(dialogView)
        super.show()
    }

    /**
     * Returns this so the call can be chained on construction. It may also come after show(),
     * because the agree listener reads onAgree only when clicked.
     */
    fun setOnAgreeAction(onAgree: () -> Unit): PrivacyAgreementDialogNew {
        this.onAgree = onAgree
        return this
    }
}
