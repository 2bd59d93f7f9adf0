/*
 * Callback that lets a list row ask its owner to start dragging that row's view holder.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.RecyclerView

interface DragOverListener {
    fun startDragItem(holder: RecyclerView.ViewHolder)
}
