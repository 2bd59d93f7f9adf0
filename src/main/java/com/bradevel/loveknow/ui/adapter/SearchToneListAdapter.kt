/*
 * Binds tone chips, each showing an emoji and label, plus a hot badge when flagged. A chip is
 * drawn either in the highlighted selected style or with a random tint. Choosing a tone, by tap or
 * through setCurrentTone, moves it to the front of data and sets currentPos to 0, so after any
 * choice the selection sits at position 0. Taps report the tone through itemSelectCallback, but
 * setCurrentTone does not.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean
import kotlin.random.Random

class SearchToneListAdapter(data: MutableList<ToneBean>) : BaseQuickAdapter<ToneBean, BaseViewHolder>(R.layout.item_search_tone_list, data) {

    /**
     * Shares its indices with borderColors, so one random index gives a fill and border of the
     * same hue.
     */
    val bgColors by lazy {
        Array(9) {
            "#268E85D5"
        }.apply {
            set(0, "#267BA9E5") // 蓝
            set(1, "#26C8759A") // 粉
            set(2, "#268E85D5") // 紫
            set(3, "#26EA9847") // 橙
            set(4, "#26D35552") // 红
            set(5, "#26EA9847") // 橙
            set(6, "#269E8861") // 棕
            set(7, "#26EA9847") // 橙
            set(8, "#26E2BE4E") // 黄
        }
    }

    val borderColors by lazy {
        Array(9) {
            "#338E85D5"
        }.apply {
            set(0, "#337BA9E5") // 蓝
            set(1, "#33C8759A") // 粉
            set(2, "#338E85D5") // 紫
            set(3, "#33EA9847") // 橙
            set(4, "#33D35552") // 红
            set(5, "#33EA9847") // 橙
            set(6, "#339E8861") // 棕
            set(7, "#33EA9847") // 橙
            set(8, "#33E2BE4E") // 黄
        }
    }

    /**
     * -1 means nothing is selected yet, and every selection path sets it to 0.
     */
    var currentPos: Int = -1

    var itemSelectCallback: ((ToneBean) -> Unit)? = null

    // Accessor form of itemSelectCallback, for callers that use it.
    @JvmName("itemSelectCallbackOf")
    fun setItemSelectCallback(callback: ((ToneBean) -> Unit)?) {
        itemSelectCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Positions 0 and 1 get a wider left margin, and only the last position gets a right
        // margin. Both margins are reset in the else branches because holders are recycled.
        if (holder.layoutPosition == 0 || holder.layoutPosition == 1) {
            params.leftMargin = QMUIDisplayHelper.dpToPx(15)
        } else {
            params.leftMargin = QMUIDisplayHelper.dpToPx(10)
        }
        if (holder.layoutPosition == itemCount - 1) {
            params.rightMargin = QMUIDisplayHelper.dpToPx(8)
        } else {
            params.rightMargin = QMUIDisplayHelper.dpToPx(0)
        }
        holder.setText(R.id.titleTv, item.emoticons + " " + item.label)

        val titleTextView = holder.getView<QMUIButton>(R.id.titleTv)
        if (item.isHot == 1) { // 获取Drawable
            val drawable = context.resources.getDrawable(R.drawable.ic_search_tone_item_hot)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            titleTextView.setCompoundDrawables(null, null, drawable, null)
        } else {
            // Cleared explicitly so that a holder recycled from a hot tone loses its badge.
            titleTextView.setCompoundDrawables(null, null, null, null)
        }

        if (currentPos == holder.layoutPosition) {
            titleTextView.apply {
                setBackgroundColor(Color.parseColor("#FFF2FCD1"))
                setBorderWidth(QMUIDisplayHelper.dpToPx(2))
                setBorderColor(Color.parseColor("#FF9ECC00"))
            }
        } else {
            // The generator is seeded from the current time on each bind, so an unselected chip
            // can change tint when it is rebound. Chips bound within the same millisecond get the
            // same tint.
            val colorIndex = Random(System.currentTimeMillis()).nextInt(bgColors.size)
            titleTextView.apply {
                setBackgroundColor(Color.parseColor(bgColors[colorIndex]))
                setBorderWidth(QMUIDisplayHelper.dpToPx(1))
                setBorderColor(Color.parseColor(borderColors[colorIndex]))
            }
        }

        titleTextView.setOnClickListener {
            // This branch runs for any chip but 0, or for chip 0 before anything is selected. For
            // example, tapping D in A,B,C,D with A selected gives D,A,B,C. Row 1 is refreshed so A
            // loses its highlight, and row 0 is refreshed so D gains it.
            if (holder.layoutPosition != 0 || currentPos == -1) {
                val tappedTone = data.removeAt(holder.layoutPosition)
                data.add(0, tappedTone)
                currentPos = 0
                itemSelectCallback?.invoke(this.data[currentPos])
                notifyItemMoved(holder.layoutPosition, 0)
                recyclerView.scrollToPosition(0)
                if (this.data.size > 1) notifyItemChanged(1)
                notifyItemChanged(currentPos)
            } else if (currentPos == holder.layoutPosition) {
                notifyItemChanged(currentPos)
            }
        }

    }

    /**
     * The tone must be in data by equals; otherwise indexOf returns -1 and removeAt throws. The
     * whole list is rebound because positions shift.
     */
    fun setCurrentTone(toneBean: ToneBean) {
        val selectedTone = data.removeAt(this.data.indexOf(toneBean))
        data.add(0, selectedTone)
        currentPos = 0
        notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }
}
