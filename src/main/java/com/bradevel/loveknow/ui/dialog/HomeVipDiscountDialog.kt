/*
 * Shows a discounted VIP offer in a bottom sheet. onCreateView binds the original price and the
 * tip text, wires the pay and close buttons, and starts a one-second countdown if the offer end
 * time is still ahead. When the sheet is shown, onCreateDialog waits 800 ms and then rolls tvPrice
 * to the discounted price. When that roll ends, it reveals the countdown and price tag and starts
 * a pulsing animation on the pay button. Dismissal, whether by button or by the timer expiring,
 * ends in onDismiss, which runs dismissCallback and cancels the shared timer.
 */
package com.bradevel.loveknow.ui.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradevel.loveknow.databinding.DialogHomeVipDiscountBinding
import com.bradevel.loveknow.model.entity.DiscountBean
import com.bradevel.loveknow.ui.view.NonZeroFirstStrategy
import com.yy.mobile.rollingtextview.strategy.CarryBitStrategy
import com.yy.mobile.rollingtextview.strategy.Direction
import java.text.SimpleDateFormat

/**
 * Bottom sheet that rolls the shown price from the original to the discounted one and counts down
 * to the end of the offer. Pay and dismiss actions are left to the callbacks.
 * The defaults give the no-argument constructor that the system rebuilds the sheet with; that
 * empty offer has no date or price to parse.
 */
class HomeVipDiscountDialog(context: Context? = null,
                            private val discountBean: DiscountBean = DiscountBean(activityEndAt = null, originalPrice = null, price = null),
                            private val payCallback: () -> Unit = {},
                            private val dismissCallback: () -> Unit = {},
                            val timeFinishCallback: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // Assigned in onCreateView and later read by the show listener and every timer tick, so
    // reading it before onCreateView throws UninitializedPropertyAccessException.
    lateinit var binding: DialogHomeVipDiscountBinding

    // Stays null when there is no end time or the end time has already passed; onDismiss cancels
    // it when it exists.
    private var unpaidOrderCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds the sheet through the no-argument constructor, without its offer or
        // callbacks, so the rebuilt sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHomeVipDiscountBinding.inflate(layoutInflater)
        // A null price shows empty text; otherwise this integer is the starting value the later
        // roll moves away from.
        binding.tvPrice.setText(discountBean.originalPrice?.toInt()?.toString() ?: "")
        binding.tvTime.setText(discountBean.userVipExpiredTips)
        binding.btnPay.setOnClickListener {
            payCallback.invoke()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Parsed in the device's default time zone; a null end skips the countdown, and a string
        // that does not match the pattern makes parse throw ParseException.
        val end = discountBean.activityEndAt?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                it
            )
        }

        if (end != null) {
            // A zero or negative interval means the offer is over, so no timer starts and
            // tvTimeDown is never written here.
            val leftInterval = end.time - System.currentTimeMillis()
            if (leftInterval > 0) {
                unpaidOrderCountDownTimer =
                    object : CountDownTimer(leftInterval, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val timeStr = millisUntilFinished
                            // For example, 90061000 ms left gives 1 day, 1 h, 1 min and 1 s, shown
                            // as "优惠倒计时1天 01:01:01"; hours stay within 0 to 23 because of the day
                            // remainder.
                            val days = timeStr / (1000 * 60 * 60 * 24)
                            val hours = (timeStr % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                            val minutes = (timeStr % (1000 * 60 * 60)) / (1000 * 60)
                            val seconds = (timeStr % (1000 * 60)) / (1000)
                            // Under one day, the day part is dropped: 3661000 ms gives "优惠倒计时
                            // 01:01:01", with the space coming from the second format string.
                            binding.tvTimeDown.text = if (days > 0) {
                                String.format(
                                    "优惠倒计时%d天 %02d:%02d:%02d",
                                    days,
                                    hours,
                                    minutes,
                                    seconds
                                )
                            } else {
                                "优惠倒计时" + String.format(
                                    " %02d:%02d:%02d",
                                    hours,
                                    minutes,
                                    seconds
                                )
                            }
                        }

                        override fun onFinish() {
                            // Dismissing first runs onDismiss, which calls dismissCallback and
                            // cancels this timer; only after that does timeFinishCallback run, so
                            // both callbacks fire on expiry.
                            this@HomeVipDiscountDialog.dismiss()
                            timeFinishCallback.invoke()
                        }
                    }
                unpaidOrderCountDownTimer?.start()
            }
        }
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, which is after onCreateView has set binding.
        dialog.setOnShowListener {

            //呼吸动画
            val breathAnimation = ScaleAnimation(
                1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            breathAnimation.duration = 500
            breathAnimation.repeatCount = Animation.INFINITE
            breathAnimation.repeatMode = Animation.REVERSE
            // This listens to the rolling text's own animator, so the reveal below happens only
            // after the price roll finishes.
            binding.tvPrice.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    binding.tvTimeDown.visibility = View.VISIBLE
                    binding.tvPriceTag.visibility = View.VISIBLE
                    binding.btnPay.startAnimation(breathAnimation)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })

            // Duration, strategy and digit order are set before the new text, because the change
            // of text is what starts the roll from the original price to the discounted one.
            binding.tvPrice.postDelayed({
                binding.tvPrice.animationDuration = 1500L
                binding.tvPrice.charStrategy = NonZeroFirstStrategy(CarryBitStrategy(Direction.SCROLL_DOWN))
                binding.tvPrice.addCharOrder("0123456789")
                binding.tvPrice.setText(discountBean.price?.toInt()?.toString() ?: "")
            }, 800)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // This runs for the close button, the timer finish and any other dismissal, so dismissCallback
    // fires on every close.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback.invoke()
        // Cancelling stops onTick from writing to the view after the sheet is gone.
        unpaidOrderCountDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
    }
}
