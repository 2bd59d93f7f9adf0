/*
 * Builds banner pages in code, each a white FrameLayout holding an image and a mask inflated from
 * a layout. onBindView loads the image with Glide and shows the mask only when the user is not VIP
 * and the entry's vip value is non-zero; tapping the mask calls VipBuyDialogActivity.show.
 */
package com.bradevel.loveknow.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ArticleBannerBean
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.UserManager
import com.youth.banner.adapter.BannerAdapter

/**
 * 描述：文章详情-banner
 */
class ArticleDetailBannerAdapter(data: List<ArticleBannerBean>) :
    BannerAdapter<ArticleBannerBean, ArticleDetailBannerAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
        /**
         * Relies on onCreateHolder adding the image first and the mask second; changing that order
         * breaks these lookups and the cast.
         */
        var imageView: ImageView = view.getChildAt(0) as ImageView
        val maskView: View = view.getChildAt(1)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val root = FrameLayout(parent.context)
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        root.setBackgroundColor(Color.parseColor("#ffffff"))
        // Converts 8 dp to pixels for the gap below each page.
        params.bottomMargin = QMUIDisplayHelper.dpToPx(8)
        root.layoutParams = params

        val imageView = ImageView(parent.context)
        // The width comes from params.height, which was set to MATCH_PARENT, so both the image and
        // the mask fill the frame.
        val lp = FrameLayout.LayoutParams(params.height, FrameLayout.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = lp
        root.addView(imageView)

        val maskView = View.inflate(parent.context, R.layout.layout_image_vip_mask, null)
        maskView.layoutParams = lp
        root.addView(maskView)

        return BannerViewHolder(root)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: ArticleBannerBean,
        position: Int,
        size: Int
    ) {
        Glide.with(holder.imageView).load(data.img).into(holder.imageView)
        if (!UserManager.isVip() && data.vip != 0) {
            holder.maskView.visibility = View.VISIBLE
        } else {
            holder.maskView.visibility = View.GONE
        }
        // Set on every bind, but a GONE mask receives no clicks, so it acts only while the mask is
        // shown.
        holder.maskView.setOnClickListener {
            VipBuyDialogActivity.show(7, 6)
        }
    }
}
