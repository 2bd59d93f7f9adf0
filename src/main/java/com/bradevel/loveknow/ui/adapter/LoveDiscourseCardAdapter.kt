/*
 * Shows cards of love-talk lines, each card holding a nested list of its contents bound by
 * ScenesDetailChildListAdapter. Tapping a line's title copies its text, logs an event and reports
 * its id through onCopy when UserManager.isVip() is true. Otherwise the tap opens the VIP purchase
 * dialog. The card's VIP button is hidden for VIP users and opens the same dialog.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.LoveWordBean
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.ClipboardUtil
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager

class LoveDiscourseCardAdapter(data: MutableList<LoveWordBean>) :
    BaseQuickAdapter<LoveWordBean, BaseViewHolder>(
        R.layout.item_love_discourse_card,
        data
    ) {

    /**
     * Set through setOnCopyListener; while it is null, copying still happens but no callback runs.
     */
    private var onCopy: ((id: Int?) -> Unit)? = null
    private var isFirst = true

    override fun convert(holder: BaseViewHolder, item: LoveWordBean) {
        val listView = holder.getView<RecyclerView>(R.id.list)
        // A fresh child adapter is built on every bind; null contents give it a null list.
        val childListAdapter = ScenesDetailChildListAdapter(item.contents?.toMutableList(), false)
        childListAdapter.addChildClickViewIds(R.id.titleTv)
        childListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.titleTv) {
                if (UserManager.isVip()) {
                    // position indexes item.contents, the same list given to the child adapter;
                    // the line's content must be non-null or the !! throws.
                    val bean = item.contents?.get(position)
                    if (bean != null) {
                        EventUtil.sendEvent("ltalk_dh")
                        ClipboardUtil.copyToClipboard(this.context, bean.content!!)
                        onCopy?.invoke(bean.id)
                    }
                } else {
                    VipBuyDialogActivity.show(8)
                }
            }
        }
        listView.adapter = childListAdapter

        holder.setGone(R.id.vipBtn, UserManager.isVip())
        holder.getView<TextView>(R.id.vipBtn).setOnClickListener {
            EventUtil.sendEvent("ltalk_dhvip")
            VipBuyDialogActivity.show(8)
        }
        isFirst = false
    }


    fun setOnCopyListener(l: (id: Int?) -> Unit) {
        onCopy = l
    }
}
