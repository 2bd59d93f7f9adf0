/*
 * Binds each auto-renewal agreement to an item_renewal_management row. Almost everything depends
 * on one flag, isActive, which is true only when agreementStatus is 1. That flag picks between the
 * expected price and the termination reason, sets the state label and its colour, and hides the
 * price title, opening-time block and button area for cancelled agreements.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.RenewalBean

/**
 * 续费管理列表适配器
 *
 * @param data 续费管理数据列表
 */
class RenewalManagementAdapter(data: MutableList<RenewalBean>) :
    BaseQuickAdapter<RenewalBean, BaseViewHolder>(R.layout.item_renewal_management, data) {

    override fun convert(holder: BaseViewHolder, item: RenewalBean) {
        // 会员套餐名称
        holder.setText(R.id.tv_name, item.showName)

        // 开通时间
        holder.setText(R.id.tv_opening_time, item.agreementSuccessTime)

        // 周期（天）
        holder.setText(R.id.tv_cycle, "${item.goodsDuration}天")

        // 约定扣款时间
        holder.setText(R.id.tv_deduct_time, item.agreementNextPostTime)

        // agreementStatus: 1=生效中, 其他=已取消
        val isActive = item.agreementStatus == 1

        // 预计下次扣款金额或终止原因
        // (tv_deduct_price_title 会根据 isActive 显示/隐藏)
        if (isActive) {
            // 生效中：显示预计金额
            holder.setText(R.id.tv_deduct_price, "¥${item.subscribePrice}")
        } else {
            // 已取消：显示终止原因
            holder.setText(R.id.tv_deduct_price, item.agreementFinishDesc)
        }

        // 续费状态
        val stateText = if (isActive) "生效中" else "已取消"
        holder.setText(R.id.tv_state, stateText)

        // 状态文字颜色
        // 生效中:灰色
        // 已取消:红色
        val stateColor = if (isActive) {
            Color.parseColor("#FF999999")
        } else {
            Color.parseColor("#FFFB6339")
        }
        holder.setTextColor(R.id.tv_state, stateColor)

        // Visibility is set on every bind from the negated flag, so a row recycled from a
        // cancelled item shows its hidden parts again when bound to an active one.
        holder.setGone(R.id.tv_deduct_price_title, isActive.not())

        // 已取消时隐藏开通时间
        holder.setGone(R.id.layout_opening_time, isActive.not())

        // 操作按钮区域
        holder.setGone(R.id.layout_btn, isActive.not())
    }
}
