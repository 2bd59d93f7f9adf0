/*
 * Shows child scenes as text rows. A tap on the root layout logs an event, then opens the detail
 * screen unless jumpMode is exactly 0, in which case it opens search for the scene name with
 * position 1 and doSearch set.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.utils.EventUtil

class HotScenesChildListAdapterTypeText(data: MutableList<Category>?) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_hot_scenes_child_list_type_text, data) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.titleTv, item.name)

        holder.getView<QMUIRelativeLayout>(R.id.root).setOnClickListener {
            EventUtil.sendEvent("love_cjlist")
            // A null jumpMode also counts as a detail jump.
            if (item.jumpMode == null || item.jumpMode != 0) {
                ScenesDetailActivity.toThis(item)
                return@setOnClickListener
            }
            SearchActivity.toThis(this.context, item.name, position = 1, doSearch = true)
        }
    }
}
