/*
 * Shows advertising images in a banner. Each page inflates the cover layout through view binding,
 * and on bind Glide loads the item's imgUrl into the cover image.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.ItemHomeBannerListBinding
import com.bradevel.loveknow.model.entity.AdBannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(data:List<AdBannerBean>):BannerAdapter<AdBannerBean,HomeBannerAdapter.ViewHolder>(data){
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=
            ItemHomeBannerListBinding.bind( LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner_list, parent, false))
        return ViewHolder(binding)
    }

    override fun onBindView(holder: ViewHolder, data: AdBannerBean, position: Int, size: Int) {
        // Glide ties the request to the view's lifecycle and replaces any earlier load on the same
        // recycled view.
        Glide.with(holder.binding.coverIv).load(data.imgUrl).into(  holder.binding.coverIv)
    }
    class ViewHolder(val binding: ItemHomeBannerListBinding):RecyclerView.ViewHolder(binding.root)
}
