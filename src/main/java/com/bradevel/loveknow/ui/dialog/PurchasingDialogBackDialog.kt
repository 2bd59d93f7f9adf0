/*
 * Builds a non-cancelable retention dialog that, when a Vip is set, shows a per-day price and a
 * discount tag, and reports the user's choice through btnClickListener. Callers set mainVip and
 * btnClickListener before show(): onCreateContent reads mainVip once while building the view, and
 * the click handlers read the listener only when tapped. show() logs an event before displaying,
 * and configRootLayout strips the default backgrounds so only the inflated rounded layout is
 * visible.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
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

/**
 * 拉回挽留弹窗
 */
class PurchasingDialogBackDialog(context: Context) : QMUIDialogBuilder<PurchasingDialogBackDialog>(context) {
    /**
     * Receives false from noBtn and true from payBtn; neither click handler dismisses the dialog
     * itself.
     */
    var btnClickListener: ((Boolean) -> Unit)? = null
    var mainVip: Vip? = null

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {
        parent.radius = QMUIDisplayHelper.dpToPx(20)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_purchasing_back, parent, false)
        //设置弹窗宽度
        val layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(333)
        parent.layoutParams = layoutParams
        val binding = DialogPurchasingCenterBinding.bind(view)


        if(mainVip !=null){
            val yjStr = DecimalFormat("#.##")
            // Rounds the per-day price up at two decimals, then "%.2f" pads it: price 30 over 7
            // days gives 4.2857…, formatted 4.29; price 10 over 4 days gives 2.5, shown as 2.50.
            yjStr.roundingMode = RoundingMode.CEILING

            // A duration of zero or null takes the one-time-purchase text instead of dividing.
            if(mainVip!!.duration != 0 && mainVip!!.duration != null){
                //div 天数
                val today =  mainVip!!.price!!.toDouble() / mainVip!!.duration!!
                binding.titleTv.text = Html.fromHtml("每天<b>${"%.2f".format(yjStr.format(today).toDouble())}元</b>购买VIP特权")
            }else{
                binding.titleTv.text = Html.fromHtml("一次购买，终身享受")
            }

            // The tag shows originalPrice minus price rounded to a whole number, so 68 and 38 give
            // 30.
            val tag = "特惠立减${String.format("%.0f", mainVip!!.price?.toFloat()?.let { mainVip!!.originalPrice?.toFloat()?.minus(it) })}元"
            binding.tagTv.text = tag

        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.noBtn.setOnClickListener {
            EventUtil.sendEvent("VIP_jj")
            btnClickListener?.invoke(false)
        }

        binding.payBtn.setOnClickListener {
            //支付
            btnClickListener?.invoke(true)
            EventUtil.sendEvent("VIP_pay")
        }

        return view

    }

    override fun show(): QMUIDialog {
        EventUtil.sendEvent("VIP_wlpop")

        return super.show()
    }

    override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
        super.configRootLayout(rootLayout)
        // Transparent view and window backgrounds leave the 20dp rounded content as the only
        // visible shape.
        mDialogView.background = ColorDrawable(Color.TRANSPARENT)

        mDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.ScaleAnimationDialog)
        }
        mDialog.window?.decorView?.background = null
    }

}
