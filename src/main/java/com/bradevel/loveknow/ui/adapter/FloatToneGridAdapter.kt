/*
 * Renders one banner page of tones. The cell whose global index matches the shared currentPos
 * while isReceive is set shows a pulsing progress image and the aiTips view, and its title is
 * hidden. Every other cell shows the emoticon followed by the label. A tap forwards the global
 * index and then rebinds the tapped cell.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

class FloatToneGridAdapter(
    val pageIndex: Int,
    data: MutableList<ToneBean>,
    val count: Int,
    private val onItemClickListener: (Int, FloatToneGridAdapter) -> Unit
) : BaseQuickAdapter<ToneBean, BaseViewHolder>(R.layout.item_float_tone_grid, data) {


    /**
     * Shrinks to half size around the centre and back again every 500 ms, repeating forever, and
     * this one instance is shared by all rows of the adapter.
     */
    val scaleAnimation: ScaleAnimation =
        ScaleAnimation(
            1.0f,
            0.5f,
            1.0f,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            repeatCount = ScaleAnimation.INFINITE
            repeatMode = ScaleAnimation.REVERSE
            duration = 500
        }



    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        // The global index is pageIndex * count + layoutPosition, so page 2 with count 6 and row 3
        // gives 15.
        if (FloatToneBannerAdapter.isReceive && FloatToneBannerAdapter.currentPos == pageIndex * count + holder.layoutPosition) {
            holder.setText(R.id.tv_title, item.label)
            holder.setGone(R.id.progress, false)
            holder.setGone(R.id.aiTips, false)
            holder.setGone(R.id.tv_title, true)
            holder.itemView.findViewById<ImageView>(R.id.progress).startAnimation(scaleAnimation)
        } else {

            holder.setGone(R.id.progress, true)
            holder.setGone(R.id.aiTips, true)
            holder.setGone(R.id.tv_title, false)
            holder.itemView.findViewById<ImageView>(R.id.progress)
                .clearAnimation()
            // When emoticons is null, only the label is shown.
            holder.setText(R.id.tv_title,"${ item.emoticons?:""}${item.label}")
        }
        holder.itemView.setOnClickListener {
            // Blocks new taps while a tone is already pending.
            if (FloatToneBannerAdapter.isReceive) return@setOnClickListener
            onItemClickListener(
                pageIndex * count +
                        holder.layoutPosition, this@FloatToneGridAdapter)
            // Only the tapped cell is rebound here, so any previously highlighted cell keeps its
            // old look until it is bound again.
            notifyItemChanged(holder.layoutPosition)
        }
    }
}
