/*
 * Renders categories as grid buttons and highlights one: convert compares each row's layout
 * position with currentPos, and setCurrentPos changes it and rebinds all rows.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIButton
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

/**
 * 描述：全部-网格列表
 */
class AllTabGridAdapter(data: MutableList<Category>) :
    BaseQuickAdapter<Category, BaseViewHolder>(
        R.layout.item_all_tab_grid,
        data
    ) {

    /**
     * Starts at 0, so the first row is highlighted until setCurrentPos is called.
     */
    private var currentPos = 0

    override fun convert(helper: BaseViewHolder, item: Category) {
        helper.setText(R.id.titleTv, item.name)
        val btn = helper.getView<QMUIButton>(R.id.titleTv)
        btn.setBackgroundColor(if (currentPos == helper.layoutPosition) Color.BLACK else Color.parseColor("#FFF5F5F5"))
        btn.setTextColor(if (currentPos == helper.layoutPosition) Color.WHITE else Color.BLACK)
    }

    fun setCurrentPos(pos: Int) {
        currentPos = pos
        // A full refresh repaints both the previously highlighted button and the new one.
        notifyDataSetChanged()
    }
}
