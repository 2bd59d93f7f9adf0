/*
 * Pages groups of tones through a banner, with each page shown as its own 3-column grid of
 * FloatToneGridAdapter rows. The companion object holds state that every instance and every page
 * shares. isReceive marks that a tone was tapped, and currentPos holds that tone's global index.
 * Grid rows read both values to decide which cell shows progress.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.model.entity.ToneBean
import com.youth.banner.adapter.BannerAdapter

/**
 * count is the number of tones per page, and it is used to turn a grid position into a global
 * index.
 */
class FloatToneBannerAdapter(
    private val dataList: List<List<ToneBean>>,
    private val onItemClickListener: (Int, FloatToneGridAdapter) -> Unit,
    val count: Int = 6
) : BannerAdapter<List<ToneBean>, FloatToneBannerAdapter.BannerViewHolder>(dataList) {

    companion object {
        /**
         * Stays true after a tap until some other code resets it, and grid taps are ignored while
         * it is true.
         */
        var isReceive = false
        /**
         * Global index of the tapped tone, or -1 if none is set.
         */
        var currentPos = -1

        // Other forms of isReceive and currentPos, for callers that use them.
        var receive: Boolean
            /**
             * Without the rename, this accessor would compile to setReceive, which already exists
             * as isReceive's setter on the JVM.
             */
            @JvmName("receiveValue") get() = isReceive
            @JvmName("receiveValue") set(value) {
                isReceive = value
            }

        /**
         * Renamed so that it does not clash with the setReceive(Boolean) setter generated for
         * isReceive.
         */
        @JvmName("receiveOf")
        fun setReceive(receive: Boolean) {
            isReceive = receive
        }

        /**
         * Renamed so that it does not clash with the setCurrentPos(Int) setter generated for
         * currentPos.
         */
        @JvmName("currentPosOf")
        fun setCurrentPos(pos: Int) {
            currentPos = pos
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )

        // Added once per holder, because adding it in onBindView would stack the spacing on each
        // bind.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, QMUIDisplayHelper.dpToPx(6), false)
        )
        recyclerView.layoutManager = GridLayoutManager(parent.context, 3, RecyclerView.VERTICAL, false)

        return BannerViewHolder(recyclerView)
    }

    /**
     * Builds a fresh grid adapter for each bind, and its callback records the global position and
     * the flag before forwarding. For example, page 1 with count 6 and cell 2 gives position 8.
     */
    override fun onBindView(holder: BannerViewHolder, data: List<ToneBean>, position: Int, size: Int) {
        val gridAdapter = FloatToneGridAdapter(
            pageIndex = position,
            data = data.toMutableList(),
            count = count,
            onItemClickListener = { pos, adapter ->
                currentPos = pos
                isReceive = true
                onItemClickListener(pos, adapter)
            }
        )

        // 设置 GridLayout 的列数
        holder.view.layoutManager = GridLayoutManager(holder.view.context, 3, RecyclerView.VERTICAL, false)
        holder.view.adapter = gridAdapter
    }

    class BannerViewHolder(val view: RecyclerView) : RecyclerView.ViewHolder(view)
}
