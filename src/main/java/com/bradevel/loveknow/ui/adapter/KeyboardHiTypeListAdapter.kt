/*
 * Shows tone types as a vertical tab list with one highlighted row at currentPos. Binding sets the
 * title colour and the rounded background from that field. A tap moves the highlight, reports the
 * tapped item's id (not its position) and rebinds the old and new rows. The first row gets a
 * rounded top-right corner; every other row is square.
 */
package com.bradevel.loveknow.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

class KeyboardHiTypeListAdapter(
    data: MutableList<ToneBean>?,
    private val onPosClick: (position: Int) -> Unit
) : BaseQuickAdapter<ToneBean, BaseViewHolder>(
    R.layout.item_keyboard_hi_type_list,
    data
) {

    /**
     * Index of the highlighted row, 0 at start; it is a public var, so a caller that changes it
     * must refresh the affected rows itself.
     */
    var currentPos = 0

    @SuppressLint("NewApi")
    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        holder.setText(R.id.tv_title, item.label)

        // These casts assume the item layout's root is a QMUIRoundRelativeLayout with a
        // QMUIRoundButtonDrawable background; any other root throws ClassCastException.
        val itemView = holder.itemView as QMUIRoundRelativeLayout
        val background = itemView.background as QMUIRoundButtonDrawable
        // Both colour branches run on every bind because recycled holders keep the previous row's
        // colours and corners.
        if(currentPos == holder.layoutPosition){
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FFB2D049"))
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#FFF6F6F8")))

        }else{
            holder.setTextColor(R.id.tv_title, Color.parseColor("#ff333333"))
            background.setBgData(ColorStateList.valueOf(Color.parseColor("#ffffff")))

        }
       if(holder.layoutPosition!=0){
           background.cornerRadius = 0f
       }else{
           // The eight values are x/y radius pairs per corner, and only the top-right corner gets
           // 16dp.
           background.setCornerRadii(floatArrayOf(
               0f,                                    // topLeft x
               0f,                                    // topLeft y
               QMUIDisplayHelper.dpToPx(16).toFloat(), // topRight x
               QMUIDisplayHelper.dpToPx(16).toFloat(), // topRight y
               0f, 0f, 0f, 0f                         // bottomRight, bottomLeft
           ))
       }

        // Re-applies the drawable while keeping the view's existing padding.
        QMUIViewHelper.setBackgroundKeepingPadding(holder.itemView, background)
        holder.itemView.setOnClickListener {
            // The old position is saved before it is overwritten so both rows repaint; tapping the
            // highlighted row notifies the same row twice.
            val p = currentPos
            currentPos = holder.layoutPosition
            onPosClick(item.id)
            notifyItemChanged(p)
            notifyItemChanged(currentPos)
        }
    }
}
