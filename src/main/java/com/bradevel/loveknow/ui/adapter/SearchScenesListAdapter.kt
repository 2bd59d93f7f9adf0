/*
 * Binds scene categories to cards that show the name, description, content count, parent category
 * name and a Glide-loaded icon.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

class SearchScenesListAdapter(data: MutableList<Category>) : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_search_scenes_list, data) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        // tag2 receives the parent's name, or null when the category has no parent.
        holder.setText(R.id.titleTv, item.name)
            .setText(R.id.descTv, item.describe)
            .setText(R.id.tag1, "${item.contentsCount}种方式")
            .setText(R.id.tag2, item.parent?.name)

        // The placeholder is shown while the icon loads.
        Glide.with(context).load(item.icon).placeholder(R.drawable.ic_search_scenes_placeholder).into(holder.getView<ImageView>(R.id.image))

    }
}
