/*
 * Shows an unpaid VIP order in a dialog that cannot be cancelled by back or outside touch: name,
 * description, original, current and coupon price, a countdown to 24 hours after the order's
 * creation time, and a pulsing login button. Close and login both dismiss and report false or true
 * to the callback. onCreate inflates the binding and sets a dismiss listener that stops the
 * countdown; show fills the views and starts the timer after super.show has run onCreate.
 * setNewOrder swaps the order used by the next show.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.bradevel.loveknow.databinding.DialogUnpaidOrderBinding
import com.bradevel.loveknow.model.entity.UnpaidOrder
import java.text.SimpleDateFormat

/**
 *
 * @Description:    未支付订单弹框
 */
class UnpaidOrderDialog(
    context: Context,
    private var unpaidOrder: UnpaidOrder,
    private val onClickListener: ((Boolean) -> Unit)
) :
    Dialog(context) {

    /**
     * Stays null until show parses a creation time; the dismiss listener cancels whatever timer it
     * holds.
     */
    private var downTimer: CountDownTimer? = null
    /**
     * Assigned in onCreate, which Dialog runs during the first super.show.
     */
    private lateinit var binding: DialogUnpaidOrderBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUnpaidOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable())
        }
        // Together with the next line, this leaves the two buttons as the only ways to close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.closeBtn.setOnClickListener {
            dismiss()
            onClickListener.invoke(false)
        }

        binding.loginBtn.setOnClickListener {
            dismiss()
            onClickListener.invoke(true)
        }
        //关闭时停止倒计时
        setOnDismissListener {
            // Stops ticks from writing to the time label once the dialog is gone.
            downTimer?.cancel()
        }
    }

    override fun show() {
        // Must come first so onCreate has created the binding before the views are filled.
        super.show()
        binding.tvVipName.text = unpaidOrder.vip?.showName
        binding.tvVipDesc.text = unpaidOrder.vip?.recText
        binding.tvOldPrice.text = "原价${unpaidOrder.vip?.originalPrice}元"
        binding.tvPrice.text = unpaidOrder.vip?.price
        binding.tvCouponPrice.text = unpaidOrder.vip?.diffPrice
        //这里需要处理生成时间与86400000毫秒比较，最后将毫秒换算成时间格式
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The creation time must match the pattern; SimpleDateFormat.parse throws ParseException
        // otherwise.
        val oldTime = simpleDateFormat.parse(unpaidOrder.createAt)
        if (oldTime != null) {
            // Deadline is creation plus 86,400,000 ms; for an order created 2 hours ago,
            // 79,200,000 ms remain and the first tick shows 22:00:00 or a second less.
            val timeLong = (oldTime.time + 86400 * 1000) - System.currentTimeMillis()
            downTimer = object : CountDownTimer(timeLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 3,725,000 ms left: hour 1, minute 125,000 / 60,000 = 2, second 5,000 /
                    // 1,000 = 5, shown as 01:02:05.
                    val hour = millisUntilFinished / 3600000
                    val minute = millisUntilFinished % 3600000 / 60000
                    val second = millisUntilFinished % 60000 / 1000
                    binding.tvTime.text = "${String.format("%02d", hour)}:${String.format("%02d", minute)}:${
                        String.format("%02d", second)
                    }"
                }

                // Leaves the last shown time on the label when the countdown ends.
                override fun onFinish() {
                }
            }
            downTimer?.start()
        }
        binding.tvVipName.text = unpaidOrder.vip?.showName
        binding.tvVipDesc.text = unpaidOrder.vip?.recText
        binding.tvOldPrice.text = "原价${unpaidOrder.vip?.originalPrice}元"
        binding.tvPrice.text = unpaidOrder.vip?.price
        binding.tvCouponPrice.text = unpaidOrder.vip?.diffPrice
        // Scales from 90% to 100% about the button's centre; with reverse and infinite repeat at
        // 500 ms per direction, it pulses for as long as it runs.
        val animation = ScaleAnimation(
            0.9f,
            1.0f,
            0.9f,
            1.0f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        animation.duration = 500
        binding.loginBtn.startAnimation(animation)
    }

    /**
     * Only stores the order; the views and timer pick it up on the next call to show.
     */
    fun setNewOrder(unpaidOrder: UnpaidOrder) {
        this.unpaidOrder = unpaidOrder
    }
}
