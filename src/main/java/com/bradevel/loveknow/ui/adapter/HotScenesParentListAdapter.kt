/*
 * Builds the top level of the hot scenes page. Row 0 becomes one picture-style section. Every
 * later row becomes text-style sections, one for each category that has children.
 */
package com.bradevel.loveknow.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.HotScenesListBean

class HotScenesParentListAdapter(data: MutableList<HotScenesListBean>) :
    BaseQuickAdapter<HotScenesListBean, BaseViewHolder>(R.layout.item_hot_scenes_parent_list, data) {

    override fun convert(holder: BaseViewHolder, item: HotScenesListBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.list)
        recyclerView.isNestedScrollingEnabled = false
        // Disables scrolling and layout passes in the inner list, so the outer list does all the
        // scrolling.
        recyclerView.suppressLayout(true)

        if (holder.layoutPosition > 0) {
            recyclerView.adapter = HotScenesChildListAdapter(
                ArrayList<Category>().apply {
                    // Keeps only the categories whose children are non-null and non-empty, so a
                    // category with no children gets no section.
                    item.forEach { bean -> bean.children?.takeIf { it.isNotEmpty() }?.let { add(bean) } }
                }.toMutableList(), false
            )
        } else {
            // Wraps the whole item into one Category built with a fixed label, and passes isHot
            // true so its children render as picture cards.
            recyclerView.adapter = HotScenesChildListAdapter(arrayListOf(Category(item, "热门场景")), true)
        }
    }
}
