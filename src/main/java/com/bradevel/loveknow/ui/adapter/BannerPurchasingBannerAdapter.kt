/*
 * Feeds a banner with two fixed drawable resources; each page inflates a view-bound layout, and
 * binding sets the resource id as the cover image.
 */
package com.bradevel.loveknow.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.ItemBannerPurchasingBannerListBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * 描述：本人高价收号-banner
 */
class BannerPurchasingBannerAdapter(val context: Context) :
    BannerAdapter<Int, BannerPurchasingBannerAdapter.ViewHolder>(
        arrayListOf(
            R.drawable.pic_banner_purchasing_banner_0,
            R.drawable.pic_banner_purchasing_banner_1
        )
    ) {

    /**
     * Holds the generated binding so onBindView reaches coverIv without findViewById.
     */
    class ViewHolder(val binding: ItemBannerPurchasingBannerListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with attachToRoot false because the banner's RecyclerView attaches the view
         * itself, while the parent still supplies the layout params.
         */
        return ViewHolder(
            ItemBannerPurchasingBannerListBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_banner_purchasing_banner_list,
                    parent,
                    false
                )
            )
        )
    }

    override fun onBindView(
        holder: ViewHolder,
        data: Int,
        position: Int,
        size: Int
    ) {
        holder.binding.apply {
            // data is a drawable resource id from the fixed list, not a URL.
            coverIv.setImageResource(data)
        }
    }
}
