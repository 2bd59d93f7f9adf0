/*
 * A price option card that inflates view_price_item into itself and exposes setters for its text,
 * badge, coupon label and margins. setChecked colours the texts and picks a background from four
 * drawables, using the colour fields and the isDialog flag. setDialogStyle swaps those colours and
 * sets the flag, so it must run before setChecked for the dialog look to show. The
 * isDialog(Boolean) method only changes margins and leaves the flag untouched.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R

/**
 * Only a two-argument constructor exists, and it needs a non-null AttributeSet, as when the view
 * is inflated from XML.
 */
class PriceItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * These four colours are defaults that setChecked reads; setDialogStyle replaces them.
     */
    private var checkedTextColor = Color.parseColor("#FF58392F")
    private var checkedDescTextColor = Color.parseColor("#FF666666")
    private var normalDescTextColor = Color.parseColor("#FF666666")
    private var normalTextColor = Color.parseColor("#FF222222")

    /**
     * Only setDialogStyle sets this to true, and nothing resets it; setChecked reads it to choose
     * the dialog or normal background.
     */
    private var isDialog = false

    init {
        // The view is inflated with this as its parent, so the layout's root is attached under
        // this frame.
        View.inflate(context, R.layout.view_price_item, this)
    }

    fun setName(name: String?) {
        findViewById<TextView>(R.id.nameTv).text = name
    }

    /**价格超过5个字符时使用22sp、否则26sp**/
    fun setPrice(price: String?) {
        findViewById<TextView>(R.id.priceTv).apply {
            // For a null price the text size stays unchanged and the text is cleared. For example,
            // "1234.5" (6 characters) gets 22sp and "99.9" gets 26sp.
            price?.let {
                if (price.length > 5) {
                    textSize = 22f
                } else {
                    textSize = 26f
                }
            }
            text = price
        }
    }

    fun setDialogStyle() {
        checkedTextColor = Color.parseColor("#FFFADDAC")
        checkedDescTextColor = Color.parseColor("#FFC9C9C9")
        normalDescTextColor = Color.parseColor("#FF757577")
        normalTextColor = Color.parseColor("#FF20232C")

        findViewById<TextView>(R.id.goodIv).setBackgroundResource(R.drawable.pay_btn_tip_dialog)

        isDialog = true
    }

    fun setPriceDescTv(desc: String) {
        // "month" gives "/month", and an empty string clears the label.
        findViewById<TextView>(R.id.priceDesTv).text = if (desc.isNotEmpty()) "/$desc" else ""
    }

    fun setDesc(desc: String, strikeThrough: Boolean = false) {
        findViewById<TextView>(R.id.descTv).apply {
            text = desc
            // Only the strike-through bit is set or cleared, so the other paint flags are kept.
            if (strikeThrough)
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    fun setGood(isGood: Boolean) {
        findViewById<TextView>(R.id.goodIv).visibility = if (isGood) View.VISIBLE else View.GONE
    }

    fun setGoodTv(string: String?) {
        findViewById<TextView>(R.id.goodIv).text = string
    }

    fun isDialog(isDialog: Boolean) {
        val descTv = findViewById<TextView>(R.id.descTv)
        val root = findViewById<LinearLayout>(R.id.rootView)

        val descTvLp: LinearLayout.LayoutParams =
            descTv.layoutParams as LinearLayout.LayoutParams
        val rootLp = root.layoutParams as FrameLayout.LayoutParams

        // Dialog mode gives a 5dp top margin and a 10dp bottom margin; otherwise they are 14dp and
        // 0.
        descTvLp.topMargin = QMUIDisplayHelper.dpToPx(if (isDialog) 5 else 14)
        rootLp.bottomMargin =
            if (isDialog) QMUIDisplayHelper.dpToPx(10) else 0
    }

    fun showCouponPrice(isShow: Boolean) {
        findViewById<TextView>(R.id.couponPrice).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    fun setChecked(isChecked: Boolean) {
        findViewById<TextView>(R.id.nameTv).setTextColor(if (isChecked) checkedTextColor else normalTextColor)
        findViewById<TextView>(R.id.priceTv).setTextColor(if (isChecked) checkedTextColor else normalTextColor)
        findViewById<TextView>(R.id.priceMarkTv).setTextColor(if (isChecked) checkedTextColor else normalTextColor)

        findViewById<TextView>(R.id.descTv).setTextColor(if (isChecked) checkedDescTextColor else normalDescTextColor)
        // Unlike the description, this label uses the main checked colour when checked but the
        // description colour when unchecked.
        findViewById<TextView>(R.id.priceDesTv).setTextColor(if (isChecked) checkedTextColor else normalDescTextColor)
        // There are four cases: checked and dialog, checked, dialog, and plain.
        findViewById<LinearLayout>(R.id.rootView).setBackgroundResource(
            if (isChecked)
                if (isDialog) R.drawable.price_view_item_bg_dialog_p else R.drawable.price_view_item_bg_p
            else
                if (isDialog) R.drawable.price_view_item_bg_dialog else R.drawable.price_view_item_bg
        )
    }

    fun setCouponPrice(price: Float?) {
        findViewById<TextView>(R.id.couponPrice).apply {
            // "%.0f" rounds to a whole number, so 12.6 shows as "已优惠¥13".
            val priceStr = String.format("%.0f", price)
            text = "已优惠¥$priceStr"
        }
    }
}
