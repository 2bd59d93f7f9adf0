/*
 * Binds each subscription order to an item_refund_record row, showing the package name, the start
 * and expiry dates converted by toChineseDate, the price and a payment-gateway label. It then sets
 * the refund button's text, colour, background and enabled state from the order's refund status.
 * Only status 0 leaves the button usable. Tapping it opens ConfirmRefundDialog, and the order id
 * reaches the owner's onRefundClick callback only after the user confirms in that dialog.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.SubscribeOrderResponse
import com.bradevel.loveknow.model.entity.toChineseDate
import com.bradevel.loveknow.ui.dialog.ConfirmRefundDialog

/**
 * 退款记录列表适配器
 *
 * @param data 退款记录数据列表
 */
class RefundRecordAdapter(
    data: MutableList<SubscribeOrderResponse>,
    private val onRefundClick: (orderId: Int) -> Unit
) : BaseQuickAdapter<SubscribeOrderResponse, BaseViewHolder>(R.layout.item_refund_record, data) {

    override fun convert(holder: BaseViewHolder, item: SubscribeOrderResponse) {
        // 会员套餐名称
        holder.setText(R.id.tv_title, item.packageName)

        // 开通时间
        holder.setText(R.id.tv_open_time, item.createdAt.toChineseDate())

        // 到期时间
        holder.setText(R.id.tv_expire_time, item.expireAt.toChineseDate())

        // 支付金额
        holder.setText(R.id.tv_amount, "￥${item.totalPrice ?: ""}")

        // 支付方式（paidGateway: 1-支付宝支付，3-苹果支付）
        val payMethod = when (item.paidGateway) {
            1 -> "支付宝支付"
            3 -> "苹果支付"
            else -> "其他支付"
        }
        holder.setText(R.id.tv_pay_method, payMethod)

        // 申请退款按钮状态
        // 0：可申请退款
        // 1：退款审核中
        // 2：已退款
        // 3：已驳回
        val btnRefund = holder.getView<TextView>(R.id.tv_refund_btn)
        // Every branch sets text, colour, background and isEnabled, so a recycled row never keeps
        // the previous order's button appearance. In the non-zero branches the button is disabled,
        // so a click listener left over from an earlier bind does not fire.
        when (item.applyRefundSubscribeOrderStatus) {
            0 -> {
                // 可申请退款
                btnRefund.text = "申请退款"
                btnRefund.setTextColor(Color.parseColor("#7A8BFA"))
                btnRefund.setBackgroundResource(R.drawable.bg_refund_btn_active)
                // Enabling is reapplied here because rows are reused and the other branches switch
                // the button off.
                btnRefund.isEnabled = true

                // 点击申请退款按钮
                btnRefund.setOnClickListener {
                    // 显示确认弹窗
                    ConfirmRefundDialog(context) {
                        // 用户确认后回调订单id
                        onRefundClick(item.id ?: 0)
                    }.show()
                }
            }

            1 -> {
                btnRefund.text = "退款审核中"
                btnRefund.setTextColor(Color.parseColor("#B3B3B3"))
                btnRefund.setBackgroundResource(R.drawable.bg_refund_btn_disabled)
                btnRefund.isEnabled = false
            }

            2 -> {
                btnRefund.text = "已退款"
                btnRefund.setTextColor(Color.parseColor("#B3B3B3"))
                btnRefund.setBackgroundResource(R.drawable.bg_refund_btn_disabled)
                btnRefund.isEnabled = false
            }

            3 -> {
                btnRefund.text = "已驳回"
                btnRefund.setTextColor(Color.parseColor("#B3B3B3"))
                btnRefund.setBackgroundResource(R.drawable.bg_refund_btn_disabled)
                btnRefund.isEnabled = false
            }

            else -> {
                // 其他状态：不可退款
                btnRefund.text = "不可退款"
                btnRefund.setTextColor(Color.parseColor("#B3B3B3"))
                btnRefund.setBackgroundResource(R.drawable.bg_refund_btn_disabled)
                btnRefund.isEnabled = false
            }
        }
    }
}
