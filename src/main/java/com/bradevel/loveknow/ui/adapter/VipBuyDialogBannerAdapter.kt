/*
 * Feeds VIP benefit items into a banner. onCreateHolder inflates the item layout and keeps its
 * view binding on ViewHolder. onBindView then writes the title, image resource and description
 * from each VipBenefitBean.
 */
package com.bradevel.loveknow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.ItemVipBuyDialogBannerListBinding
import com.bradevel.loveknow.model.entity.VipBenefitBean
import com.youth.banner.adapter.BannerAdapter

class VipBuyDialogBannerAdapter(data: List<VipBenefitBean>) : BannerAdapter<VipBenefitBean, VipBuyDialogBannerAdapter.ViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false so that the banner's RecyclerView attaches the view
        // itself.
        val binding = ItemVipBuyDialogBannerListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_buy_dialog_banner_list, parent, false))
        return ViewHolder(binding)
    }

    /**
     * position and size are unused, so each page depends only on its bean.
     */
    override fun onBindView(holder: ViewHolder, data: VipBenefitBean, position: Int, size: Int) {
        holder.binding.titleTv.text = data.title
        holder.binding.coverIv.setImageResource(data.picRes)
        holder.binding.descTv.text = data.desc
    }

    class ViewHolder(binding: ItemVipBuyDialogBannerListBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemVipBuyDialogBannerListBinding = binding
    }

}
