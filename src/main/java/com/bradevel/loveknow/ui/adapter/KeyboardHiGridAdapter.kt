/*
 * Binds one page of tones in a grid and reports taps as global indexes (pageIndex * count + row).
 * Each bind compares that index with the shared KeyboardHiBannerAdapter state. When a tap is in
 * progress, the matching item shows a pulsing progress icon and the tips view, and every other
 * item shows its emoticon and label. A tap is ignored while an earlier one is in progress;
 * otherwise it calls the listener and rebinds the tapped row.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

/**
 * @onItemClickListener 子项点击响应，返回 (position, adapter)
 */
class KeyboardHiGridAdapter(
    val pageIndex: Int,
    data: MutableList<ToneBean>,
    val count: Int,
    private val onItemClickListener: (position: Int, adapter: KeyboardHiGridAdapter) -> Unit
) : BaseQuickAdapter<ToneBean, BaseViewHolder>(R.layout.item_keyboard_hi_grid, data) {

    /**
     * One animation is shared by every item of this adapter: it scales about the view centre down
     * to half size and back, 500 ms each way, repeating until cleared.
     */
    val scaleAnimation = ScaleAnimation(
        1f, 0.5f, 1f, 0.5f,//从1倍缩小到0.5倍
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        repeatCount = ScaleAnimation.INFINITE
        repeatMode = ScaleAnimation.REVERSE
        duration = 500L
    }


    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        // 已点击且为当前项时，显示 Tips 和进度图标
        if (KeyboardHiBannerAdapter.isReceive && KeyboardHiBannerAdapter.currentPos == pageIndex * count + holder.layoutPosition) {
            holder.setText(R.id.tv_title, item.label)
                .setGone(R.id.progress, false)
                .setGone(R.id.aiTips, false)
                .setGone(R.id.tv_title, true)

            holder.itemView.findViewById<ImageView>(R.id.progress).startAnimation(scaleAnimation)
        } else {
            // Both branches set every view's visibility and the animation state, because recycled
            // holders keep the previous item's settings.
            holder.setGone(R.id.progress, true)
                .setGone(R.id.aiTips, true)
                .setGone(R.id.tv_title, false)

            holder.itemView.findViewById<ImageView>(R.id.progress).apply {
                clearAnimation()
            }
            // A null emoticon becomes an empty prefix, so only the label shows.
            holder.setText(R.id.tv_title, "${item.emoticons ?: ""}${item.label}")
        }
        holder.itemView.setOnClickListener {
            if (KeyboardHiBannerAdapter.isReceive) return@setOnClickListener
            // The listener runs first so the banner adapter sets currentPos and isReceive before
            // notifyItemChanged rebinds this row into the progress state.
            onItemClickListener.invoke(pageIndex * count + holder.layoutPosition, this)

            notifyItemChanged(holder.layoutPosition)
        }
    }
}
