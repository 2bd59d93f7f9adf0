/*
 * Shows a chat transcript in which each message uses the right or left layout, depending on
 * whether its gander matches the current user's. When position 0 is bound and both the constructor
 * flag and MMKVUtil.itemGuide() allow it, the adapter waits 100 ms, highlights that row's text
 * with a guide overlay, and dismisses it 3 seconds later. The guide is kept in a field so the
 * delayed dismiss reaches the instance that showGuideView created.
 */
package com.bradevel.loveknow.ui.adapter

import android.app.Activity
import android.view.View
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ChatBean
import com.bradevel.loveknow.ui.view.ItemGuideComponent
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.UserManager

/**
 * 详情里面的列表adapter
 * @param showGuide 是否需要显示引导
 */
class ScenesDetailChildListAdapter(data: MutableList<ChatBean>?, private val showGuide: Boolean) :
    BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>(data) {

    var guide: Guide? = null

    init {
        addItemType(1, R.layout.item_chat_list_right)
        addItemType(2, R.layout.item_chat_list_left)
    }

    override fun convert(holder: BaseViewHolder, item: ChatBean) {
        holder.setText(R.id.titleTv, item.content)
        holder.setImageResource(
            R.id.avatarIv,
            if (item.gander == 0) R.drawable.avatar_girl else R.drawable.avatar_boy
        )
        if (holder.layoutPosition == 0 && showGuide && MMKVUtil.itemGuide()) {
            // The 100 ms post lets the freshly bound row be attached and laid out before the guide
            // is built around its text view.
            holder.itemView.postDelayed({
                showGuideView(holder.getView<View>(R.id.titleTv))
                holder.itemView.postDelayed({ guide?.dismiss() }, 3000)
            }, 100)
        }
    }

    private fun showGuideView(targetView: View) {
        val builder = GuideBuilder()
        builder.setTargetView(targetView).setHighTargetCorner(QMUIDisplayHelper.dpToPx(10)).setAlpha(0)
            .setAutoDismiss(true)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
        // 设置引导组件
        builder.addComponent(ItemGuideComponent())
        guide = builder.createGuide()
        guide?.setShouldCheckLocInWindow(true)
        // The adapter's context must be an Activity here, or the cast throws.
        guide?.show(context as Activity)
    }

    override fun getItemViewType(position: Int): Int {
        val bean = getItem(position)
        // Equal genders give type 1 (right layout), anything else type 2. With no current user the
        // right side is null, so an item gets type 1 only if its own gander is null.
        return if (bean.gander == UserManager.getCurrentUser()?.accountBean?.gander)
            1 else 2
    }
}
