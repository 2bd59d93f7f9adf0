/*
 * Shows tone pages as banner pages. Each page is a RecyclerView laid out as a 3-column grid and
 * filled by its own KeyboardHiGridAdapter. The companion holds selection state shared with every
 * grid adapter: currentPos is a tone index counted across all pages, and isReceive marks that a
 * tap is in progress. A grid tap writes both fields before calling the outer listener, and the
 * grid adapter reads them when it rebinds to show the progress state.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.model.entity.ToneBean
import com.youth.banner.adapter.BannerAdapter
import android.view.ViewGroup

/**
 * Banner whose pages are 3-column grids of tones.
 */
class KeyboardHiBannerAdapter(
    private val dataList: List<List<ToneBean>>,
    private val onItemClickListener: (position: Int, adapter: KeyboardHiGridAdapter) -> Unit,
    val count: Int = 9
) :
    BannerAdapter<List<ToneBean>, KeyboardHiBannerAdapter.BannerViewHolder>(dataList) {

    /**
     * Global state read by KeyboardHiGridAdapter.convert and its click handler; while isReceive is
     * true, grid taps are ignored until something sets it back to false.
     */
    companion object {
        var isReceive = false
        var currentPos = -1

        // Accessor forms of isReceive and currentPos, for callers that use them.
        @JvmName("receiveOf")
        fun setReceive(receive: Boolean) {
            isReceive = receive
        }

        @JvmName("currentPosOf")
        fun setCurrentPos(pos: Int) {
            currentPos = pos
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            // Adds 6dp spacing between the 3 columns; it is added once at creation, so rebinding a
            // recycled page does not stack decorations.
            addItemDecoration(GridSpacingItemDecoration(3, QMUIDisplayHelper.dpToPx(6), false))
        }
        itemView.layoutManager = GridLayoutManager(parent.context, 3, GridLayoutManager.VERTICAL, false)
        return BannerViewHolder(itemView)
    }

    override fun onBindView(holder: BannerViewHolder, data: List<ToneBean>, position: Int, size: Int) {
        // A new grid adapter is built per bind, and count is the page size used to turn a row into
        // a global index, e.g. page 2 with count 9 gives row 0 index 18. The wrapper sets
        // currentPos and isReceive before calling the outer listener, so the grid's rebind sees
        // the new selection.
        val adapter = KeyboardHiGridAdapter(position, data.toMutableList(), count = count) { pos, gridAdapter ->
            currentPos = pos
            isReceive = true
            onItemClickListener(pos, gridAdapter)
        }
        holder.view.layoutManager = GridLayoutManager(holder.view.context, 3, GridLayoutManager.VERTICAL, false)
        holder.view.adapter = adapter
    }

    class BannerViewHolder(val view: RecyclerView) : RecyclerView.ViewHolder(view)

}
