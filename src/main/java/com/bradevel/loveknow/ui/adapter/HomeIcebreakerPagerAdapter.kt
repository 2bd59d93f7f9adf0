/*
 * Feeds a looping pager of title and plaintext cards. When the data is non-empty the pager reports
 * Int.MAX_VALUE items and wraps each position by modulo, so with 3 items position 7 shows item 1.
 * An empty list reports 0 items.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.DictData

class HomeIcebreakerPagerAdapter(data :MutableList<DictData>?)
    :BaseQuickAdapter<DictData,BaseViewHolder>(R.layout.item_home_icebreaker_viewpager,data) {
    override fun convert(holder:BaseViewHolder, item:DictData){
        holder.setText(R.id.titleTv,item.title)
            .setText(R.id.contentTv,item.plaintext)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position%data.size)
    }
    override fun getItem(position: Int)= data[position % data.size]

    override fun getItemCount(): Int {
       return if (data.size>0)Int.MAX_VALUE else 0
    }

}
