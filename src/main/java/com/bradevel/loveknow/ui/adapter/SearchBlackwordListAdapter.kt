/*
 * Shows each BlackWordItem as a row from item_search_blackword_list, with its title in titleTv and
 * its plaintext in descTv; the adapter does nothing else.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.BlackWordItem

class SearchBlackwordListAdapter(data: MutableList<BlackWordItem>) :
    BaseQuickAdapter<BlackWordItem, BaseViewHolder>(R.layout.item_search_blackword_list, data) {

    override fun convert(helper: BaseViewHolder, item: BlackWordItem) {
        helper.setText(R.id.titleTv,item.title)
            .setText(R.id.descTv,item.plaintext)
    }
}
