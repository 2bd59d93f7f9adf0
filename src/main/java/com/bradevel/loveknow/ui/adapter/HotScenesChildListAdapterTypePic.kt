/*
 * Shows child scenes as picture cards. Each card's background comes from a fixed set chosen by row
 * position. A tap logs an event and then either opens the scene detail screen or routes to the
 * search screen with the scene name as the keyword.
 */
package com.bradevel.loveknow.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.ui.activity.ScenesDetailActivity
import com.bradevel.loveknow.utils.EventUtil

class HotScenesChildListAdapterTypePic(data: MutableList<Category>?) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_hot_scenes_child_list_type_pic, data) {

    /**
     * Indexed directly by row position, so rows 0 to 5 map to img01 through img06.
     */
    private val bgList = listOf(
        R.drawable.hot_scenes_item_img01,
        R.drawable.hot_scenes_item_img02,
        R.drawable.hot_scenes_item_img03,
        R.drawable.hot_scenes_item_img04,
        R.drawable.hot_scenes_item_img05,
        R.drawable.hot_scenes_item_img06
    )

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.titleTv, item.name)
            .setBackgroundResource(R.id.bgLayout, bgList[holder.layoutPosition])

        holder.itemView.setOnClickListener {
            EventUtil.sendEvent("love_rmcc")

                // A null jumpMode or any value other than 0 opens the detail screen. Only 0 goes
                // to search, passing position 1 and do_search true.
                if (item.jumpMode == null || item.jumpMode != 0) {
                    ScenesDetailActivity.toThis(item)
                    return@setOnClickListener
                } else {
                    ARouter
                        .getInstance()
                        .build("/app/search")
                        .withString("keyword", item.name)
                        .withInt("position", 1)
                        .withBoolean("do_search", true)
                        .navigation(context)

            }
        }
    }
}
