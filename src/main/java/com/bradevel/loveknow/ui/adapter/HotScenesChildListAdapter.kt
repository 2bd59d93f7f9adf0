/*
 * Each row is a titled section that holds an inner list of the category's children. isHot chooses
 * the picture-card adapter or the text adapter for that inner list.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

class HotScenesChildListAdapter(data: MutableList<Category>, private val isHot: Boolean) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_hot_scenes_child_list, data) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        val recyclerView = holder.getView<RecyclerView>(R.id.list)
        recyclerView.isNestedScrollingEnabled = false
        // The inner list neither scrolls nor relayouts on its own, so the outer list controls
        // scrolling.
        recyclerView.suppressLayout(true)

        holder.setText(R.id.titleTv, item.name)

        if (isHot) {
            // When children is null, the inner adapter receives null data.
            recyclerView.adapter = HotScenesChildListAdapterTypePic(item.children?.toMutableList())
        } else {
            recyclerView.adapter = HotScenesChildListAdapterTypeText(item.children?.toMutableList())
        }
    }
}
