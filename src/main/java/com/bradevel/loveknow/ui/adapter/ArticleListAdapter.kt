/*
 * Lists articles with title, view count and cover, picking the layout from the position instead of
 * from the item.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ArticleBean

/**
 * 描述：文章-列表
 */
class ArticleListAdapter(data: MutableList<ArticleBean>?, private val isCollect: Boolean = false) :
    BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_home_course_list_type_1)
        addItemType(2, R.layout.item_home_course_list_type_2)
        addItemType(3, R.layout.item_collect_course_list_type_2)
    }

    /**
     * In collect mode every row uses type 3; otherwise position 0 gets the type 1 layout and every
     * other row type 2.
     */
    override fun getItemViewType(position: Int): Int = if (isCollect) 3 else if (position == 0) 1 else 2

    override fun convert(helper: BaseViewHolder, item: ArticleBean) {
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.readNumTv, if (helper.itemViewType == 1) "${item.viewsCount}" else "${item.viewsCount}阅读")
        Glide.with(context).load(item.cover).into(helper.getView<ImageView>(R.id.coverIv))
    }
}
