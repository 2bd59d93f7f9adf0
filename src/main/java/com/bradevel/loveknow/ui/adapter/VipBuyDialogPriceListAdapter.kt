/*
 * Binds Vip price options to PriceItemView rows and holds one selected position in currentPos.
 * While nothing is selected, binding the first item with isMain equal to 1 makes it the default. A
 * click moves the selection and rebinds the old and new rows so their checked state is redrawn.
 * Both the default and each click report the position to the callback from
 * setOnCheckChangeListener.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Vip
import com.bradevel.loveknow.ui.view.PriceItemView

class VipBuyDialogPriceListAdapter(data: MutableList<Vip>, private val isDialog: Boolean = true) :
    BaseQuickAdapter<Vip, BaseViewHolder>(
        R.layout.item_vip_buy_dialog_list, data
    ) {
    private var onCheckedChange: ((Int) -> Unit)? = null
    /**
     * -1 means nothing is selected; it stays -1 until an item with isMain equal to 1 is bound or a
     * row is clicked.
     */
    var currentPos = -1

    override fun convert(holder: BaseViewHolder, item: Vip) {
        val layout = holder.getView<PriceItemView>(R.id.priceItemView)
        if (isDialog) layout.setDialogStyle()
        val updLp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (!isDialog) {
            updLp.width = QMUIDisplayHelper.dpToPx(105)
            // With three or fewer items, each row takes the screen width minus a 15dp inset and
            // 10dp per item, divided by the count; e.g. at 1080px and density 3 with three items,
            // (1080 - 45 - 90) / 3 = 315px.
            if (data.size <= 3) updLp.width =
                (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(15) - QMUIDisplayHelper.dpToPx(
                    10
                ) * data.size) / data.size
            // Only the first row gets the left margin, so the list starts inset from the screen
            // edge.
            if (holder.layoutPosition == 0) updLp.leftMargin = QMUIDisplayHelper.dpToPx(15)
            else updLp.leftMargin = 0
        }
        holder.itemView.layoutParams = updLp
        layout.setGood(!item.tagName.isNullOrEmpty() && item.isMain == 1)
        layout.setGoodTv(item.tagName)
        layout.setPrice(item.price.format())
        layout.setPriceDescTv("")
        layout.setName(item.showName)
        layout.isDialog(isDialog)
        val originalPrice = item.originalPrice.format()
        if (!originalPrice.isNullOrEmpty()) {
            layout.setDesc("¥${originalPrice}", true)
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's original
            // price.
            layout.setDesc("", false)
        }
        if (currentPos == -1 && item.isMain == 1) {
            currentPos = holder.layoutPosition
            onCheckedChange?.invoke(currentPos)
        }
        layout.showCouponPrice(isDialog && currentPos == holder.layoutPosition)
        // Shows originalPrice minus price, e.g. 198 and 128 give 70; it is null when either value
        // is missing.
        layout.setCouponPrice(item.price?.toFloat()?.let { price ->
            item.originalPrice?.toFloat()?.minus(price)
        })
        layout.setChecked(currentPos == holder.layoutPosition)
        layout.setOnClickListener {
            // Tapping the row that is already selected does nothing.
            if (currentPos != holder.layoutPosition) {
                val oldPos = currentPos
                currentPos = holder.layoutPosition
                notifyItemChanged(oldPos)
                notifyItemChanged(currentPos)
                onCheckedChange?.invoke(currentPos)
            }
        }
    }

    fun setOnCheckChangeListener(onCheckedChange: ((Int) -> Unit)) {
        this.onCheckedChange = onCheckedChange
    }


    // Trims the price and drops the fraction when it is a whole number
    private fun String?.format(): String? {
        if (this.isNullOrEmpty()) return null
        var price = trim()
        price.toDoubleOrNull()?.run {
            // ' 128.00 ' becomes '128', '12.5' stays '12.5', and text that is not a number is
            // returned trimmed.
            if (this % 1.0 == 0.0)
                price = toInt().toString()
        }
        return price
    }

}
