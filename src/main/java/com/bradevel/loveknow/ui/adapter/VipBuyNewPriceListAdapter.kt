/*
 * Uses the same single-selection scheme as the dialog price list, but for
 * BannerPurchasingPriceItemView rows. The tag and the default choice come from activityDesc and
 * activityRecommend, and prices are shown as whole numbers. Outside dialog mode, rows are 95dp
 * wide or share the screen when there are three or fewer.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.ui.view.BannerPurchasingPriceItemView
import java.math.RoundingMode
import java.text.DecimalFormat

class VipBuyNewPriceListAdapter(data: MutableList<Vip>, private val isDialog: Boolean = true) :
    BaseQuickAdapter<Vip, BaseViewHolder>(
        R.layout.item_vip_buy_dialog_new_list, data
    ) {
    private var onCheckedChange: ((Int) -> Unit)? = null
    var currentPos = -1

    override fun convert(holder: BaseViewHolder, item: Vip) {
        val layout = holder.getView<BannerPurchasingPriceItemView>(R.id.priceItemView)
        val updLp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (!isDialog) {
            updLp.width = QMUIDisplayHelper.dpToPx(95)
            // The shared width is the screen width minus 15dp and 14dp per item, divided by the
            // count; e.g. 1080px at density 3 with two items gives (1080 - 45 - 84) / 2 = 475px.
            if (data.size <= 3) updLp.width =
                (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(15) - QMUIDisplayHelper.dpToPx(
                    14
                ) * data.size) / data.size
            if (holder.layoutPosition == 0) updLp.leftMargin = QMUIDisplayHelper.dpToPx(24)
            else updLp.leftMargin = 0
        }
        holder.itemView.layoutParams = updLp
        layout.setGood(!item.activityDesc.isNullOrEmpty() && item.activityRecommend == 1)    //特惠
        layout.setGoodTv(item.activityDesc)
        // The price is parsed to Float and truncated toward zero, so '99.9' shows as 99.
        layout.setPrice(item.price?.toFloat()?.toInt()?.toString())    //价格
        layout.setName(item.showName)
        layout.isDialog(isDialog)
        if (!item.price.isNullOrEmpty() && item.duration != null) {
            val decimalFormat = DecimalFormat("#")
            decimalFormat.roundingMode = RoundingMode.FLOOR//向下取整
            item.originalPrice?.run {
                // The original price is truncated the same way, '199.5' giving '¥199'; it is set
                // only when price, duration and originalPrice are all present.
                layout.setDesc("¥${this.toFloat().toInt()}")
            }
        }
        // The default selection is the first bound item with activityRecommend equal to 1, chosen
        // only while nothing is selected.
        if (currentPos == -1 && item.activityRecommend == 1) {
            currentPos = holder.layoutPosition
            onCheckedChange?.invoke(currentPos)
        }
        // The saved amount is visible only in dialog mode and only on the selected row.
        layout.showCouponPrice(isDialog && currentPos == holder.layoutPosition)
        layout.setCouponPrice(item.price?.toFloat()?.let { price ->
            item.originalPrice?.toFloat()?.minus(price)
        })
        layout.setChecked(currentPos == holder.layoutPosition)
        layout.setOnClickListener {  //切换价目点击
            // Tapping the row that is already selected does nothing.
            if (currentPos != holder.layoutPosition) {
                val oldPos = currentPos
                currentPos = holder.layoutPosition
                notifyItemChanged(oldPos)//刷新就选项
                notifyItemChanged(currentPos)
                onCheckedChange?.invoke(currentPos)//价目选择事件
            }
        }
    }

    fun setOnCheckChangeListener(onCheckedChange: (Int) -> Unit) {
        this.onCheckedChange = onCheckedChange
    }
}
