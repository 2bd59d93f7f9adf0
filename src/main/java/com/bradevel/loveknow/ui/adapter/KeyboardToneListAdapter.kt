/*
 * Lists tones with an action icon whose visibility and image depend on mode. It can also start a
 * drag on touch-down through a DragOverListener. swapItems exchanges two entries in data and
 * reports the change as a move.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.MotionEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

class KeyboardToneListAdapter(
    data: MutableList<ToneBean>?,
    val mode: Int = 0
) : BaseQuickAdapter<ToneBean, BaseViewHolder>(
    R.layout.item_keyboard_tone_list,
    data
) {

    var dragOverListener: DragOverListener? = null

    // Accessor form of dragOverListener, for callers that use it.
    @JvmName("dragOverListenerOf")
    fun setDragOverListener(listener: DragOverListener?) {
        dragOverListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        // Mode 0 hides the action icon and mode 1 hides it on the first row only. Mode 2 uses the
        // add icon and any other mode uses the remove icon.
        holder
            .setText(R.id.tv_title, item.label)
            .setText(R.id.tv_icon, item.emoticons)
            .setGone(
                R.id.ic_action,
                mode == 0 || (mode == 1 && holder.layoutPosition == 0)
            )
            .setImageResource(
                R.id.ic_action,
                if (mode == 2) R.drawable.ic_my_keyboard_tone_add else R.drawable.ic_my_keyboard_tone_remove
            )
        // The touch listener is attached only if a drag listener is set when the row binds;
        // setting it later affects only rows bound afterwards.
        if (dragOverListener != null) {
            holder.itemView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragOverListener?.startDragItem(holder)
                }
                // Returning false leaves the event unconsumed, so click handling still receives
                // it.
                false
            }

        }
    }

    /**
     * Example: [A, B, C] with swapItems(0, 1) becomes [B, A, C]; both positions must be valid
     * indexes of data.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        val fromItem = data[fromPosition]
        val toItem = data[toPosition]
        data[fromPosition] = toItem
        data[toPosition] = fromItem
        notifyItemMoved(fromPosition, toPosition)
    }

}
