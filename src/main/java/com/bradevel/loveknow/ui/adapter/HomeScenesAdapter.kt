/*
 * Lists scene categories in an endless loop by reporting Int.MAX_VALUE items and wrapping
 * positions modulo the data size. With 4 items, position 9 shows item 1.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.Category

class HomeScenesAdapter(data :MutableList<Category>?)
    :BaseQuickAdapter<Category,BaseViewHolder>(R.layout.item_home_scenes,data) {
    override fun convert(holder:BaseViewHolder, item:Category){
        holder.setText(R.id.tvContent,item.name)
        // The hot badge shows only when isHot equals 1.
        holder.setGone(R.id.image,item.isHot != 1)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position%data.size)
    }
    override fun getItem(position: Int)= data[position % data.size]

    override fun getItemCount(): Int {
        return if (data.size>0)Int.MAX_VALUE else 0
    }

}
