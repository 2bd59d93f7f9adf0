/*
 * Binds collected scene categories to rows with name, description and an icon loaded from
 * item.icon.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

/**
 * 描述：收藏模拟场景-列表
 */
class CollectScenesListAdapter(data: MutableList<Category>) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_collect_scenes_list, data) {

    override fun convert(helper: BaseViewHolder, item: Category) {
        helper.setText(R.id.titleTv, item.name)
            .setText(R.id.descTv, item.describe)

        // The placeholder shows until Glide finishes, replacing any image the recycled view still
        // held from an earlier row.
        Glide.with(context)
            .load(item.icon)
            .placeholder(R.drawable.ic_search_scenes_placeholder)
            .into(helper.getView<ImageView>(R.id.coverIv))
    }
}
