/*
 * Builds a QMUI dialog offering a VIP purchase, filled from mainVip, that reports the user's
 * choice through btnClickListener. The QMUI builder calls onCreateContent while it builds the
 * dialog. That method inflates the layout, rounds the container and sets it to 333dp wide, then
 * writes a per-day price headline and a discount tag. configRootLayout makes every background
 * transparent and applies a scale animation. Each button sends an analytics event and calls the
 * listener but does not dismiss the dialog itself.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogPurchasingCenterBinding
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.utils.EventUtil
import java.math.RoundingMode
import java.text.DecimalFormat

class PurchasingCenterBackDialog(context: Context) : QMUIDialogBuilder<PurchasingCenterBackDialog>(context) {

    var btnClickListener: ((isConfirm: Boolean) -> Unit)? = null
    /**
     * Read only while the content is being created, so it must be assigned before show() for the
     * texts to be filled.
     */
    var mainVip : Vip? = null

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_purchasing_center, parent, false)
        val layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(333)
        parent.layoutParams = layoutParams
        val binding = DialogPurchasingCenterBinding.bind(dialogView)
        // With no mainVip, the title and tag keep whatever text the layout defines.
        if(mainVip != null){
            // A missing or non-positive duration is treated as a lifetime purchase and gets the
            // fixed lifetime text instead of a daily price.
            if(mainVip!!.duration != null && mainVip!!.duration!!.toInt() > 0){
                // Divides price by the number of days, rounds up to two decimals with the CEILING
                // format, then prints two digits. For example, 68 over 365 days gives 0.18630…,
                // which becomes 0.19, and 30 over 30 days gives 1, printed as 1.00.
                val price = mainVip!!.price!!.toDouble()/mainVip!!.duration!!.toInt()
                val decimalFormat = DecimalFormat("#.##").apply {
                    roundingMode = RoundingMode.CEILING
                }
                binding.titleTv.text = Html.fromHtml("每天<b>${String.format("%.2f", decimalFormat.format(price).toDouble())}元</b>购买VIP特权")
            } else {
                binding.titleTv.text = "一次购买，终身享受"
            }
            // The tag shows originalPrice minus price with no decimals; for example, an original
            // price of 98 and a price of 68 give 30.
            binding.tagTv.text = "特惠立减${String.format("%.0f",(mainVip!!.price?.toFloat()?.let { price -> mainVip!!.originalPrice?.toFloat()?.minus(price) }))}元"
        }
        // Back presses and outside taps cannot close the dialog, so one of the two buttons has to
        // be used.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.noBtn.setOnClickListener {
            btnClickListener?.invoke(false)
            EventUtil.sendEvent("member_jj")
        }
        binding.payBtn.setOnClickListener {
            btnClickListener?.invoke(true)
            EventUtil.sendEvent("member_pay")
        }

        return dialogView
    }

    override fun show(): QMUIDialog {
        // The popup event is sent on every show() call, before the base class shows the dialog.
        EventUtil.sendEvent("member_wlpop")
        val show = super.show()
        return show
    }

    override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
        super.configRootLayout(rootLayout)
        // With the dialog view, window and decor backgrounds cleared, only the rounded parent
        // container stays visible.
        mDialogView.background = ColorDrawable(0)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialog.window?.setWindowAnimations(R.style.ScaleAnimationDialog)
        mDialog.window?.decorView?.background = null
    }
}
