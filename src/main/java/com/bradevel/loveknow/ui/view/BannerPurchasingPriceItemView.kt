/*
 * Renders one selectable price option as a card whose layout is inflated into this FrameLayout.
 * Callers fill it through setters that look up child views by id on every call: name, price,
 * description, badge, coupon discount, and a checked state that swaps the root background. setName
 * also turns on strike-through for the description, so the description shows as crossed-out text.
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
 * Requires a non-null attribute set, as supplied when the view is inflated from XML.
 */
class BannerPurchasingPriceItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet):
    FrameLayout(context, attributeSet){
    private val checkedTextColor = Color.parseColor("#FFFADDAC")
    private val checkedDescTextColor = Color.parseColor("#FFC9C9C9")
    private val normalDescTextColor = Color.parseColor("#FF757577")
    private val normalTextColor = Color.parseColor("#FF20232C")

    init {
        // Passing this as the root attaches the inflated children directly under this view.
        View.inflate(context,R.layout.view_banner_purchasing_price_item, this);
    }

    /**
     * Assigning paint.flags replaces every existing flag on the description's paint with just
     * anti-aliasing and strike-through.
     */
    fun setName(name: String?){
        findViewById<TextView>(R.id.nameTv).text = name
        // strike-through for the original price
        findViewById<TextView>(R.id.descTv).paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    }
    fun setPrice(price: String?){
        val priceTv = findViewById<TextView>(R.id.priceTv)
        if(price != null) {
            // Prices longer than five characters get 22sp text and shorter ones 26sp, e.g.
            // "199.00" (6) vs "99.9" (4); a null price keeps the current size and clears the text.
            if(price.length > 5)
                priceTv.setTextSize(22f);
            else
                priceTv.setTextSize(26f);
        }
        priceTv.text = price
    }
    fun setDesc(desc: String){
        findViewById<TextView>(R.id.descTv).text = desc
    }

    fun setGood(isGood: Boolean){
        findViewById<TextView>(R.id.goodIv).visibility = if(isGood) View.VISIBLE else View.GONE
    }

    fun setGoodTv(string: String?){
        findViewById<TextView>(R.id.goodIv).text = string
    }
  /**
   * Only the root's bottom margin changes, to 10dp when shown in a dialog and 0 otherwise.
   */
  fun  isDialog( isDialog:Boolean){
      val params = findViewById<TextView>(R.id.descTv).layoutParams as LinearLayout.LayoutParams
      val  rootParams = findViewById<LinearLayout>(R.id.rootView).layoutParams as FrameLayout.LayoutParams
      rootParams.bottomMargin = if(isDialog) QMUIDisplayHelper.dpToPx(10) else 0
  }

    fun showCouponPrice(isShow: Boolean){
        findViewById<TextView>(R.id.couponPrice).visibility = if(isShow) View.VISIBLE else View.GONE
    }

    /**
     * The checked state changes only the root background; text colours stay as the layout sets
     * them.
     */
    fun setChecked(isChecked: Boolean){
        if (isChecked) {
            findViewById<LinearLayout>(R.id.rootView).setBackgroundResource(R.drawable.price_view_item_new_bg_p)
        } else {
            findViewById<LinearLayout>(R.id.rootView).setBackgroundResource(R.drawable.price_view_item_new_bg)
        }
    }

    fun setCouponPrice(price: Float?){

        // %.0f rounds to a whole number, e.g. 12.6 becomes "13", and a null price is formatted as
        // the text null.
        val priceStr = String.format("%.0f", price)
        findViewById<TextView>(R.id.couponPrice).text = "已优惠¥"+priceStr
    }
}
