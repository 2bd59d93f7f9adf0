/*
 * Shows each search keyword as a row from item_search_keyword_list, shortening long keywords for
 * display.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.KeywordBean

class SearchKeywordListAdapter(data: MutableList<KeywordBean>) :
    BaseQuickAdapter<KeywordBean, BaseViewHolder>(R.layout.item_search_keyword_list, data) {

    override fun convert(helper: BaseViewHolder, item: KeywordBean) {
        item.run {
            // Keywords longer than 8 chars are cut to their first 8 plus "...", e.g. a 10-char
            // keyword shows 8 chars and three dots; keywords of 8 chars or fewer are shown
            // unchanged.
            val shownKeyword = if (keyword.length>8){
                keyword.substring(0,8)+"..."
            }else{
                keyword
            }
            helper.setText(R.id.titleTv,shownKeyword)
        }
    }
}
