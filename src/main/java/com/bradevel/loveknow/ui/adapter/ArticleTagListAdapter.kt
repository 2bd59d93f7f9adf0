/*
 * Binds each tag Category of an article to a row of item_article_tag_list, showing only its name
 * in titleTv.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

/**
 * 描述：文章详情-标签列表
 */
class ArticleTagListAdapter(data: MutableList<Category>?) :
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_article_tag_list, data) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.titleTv, item.name)
    }
}
