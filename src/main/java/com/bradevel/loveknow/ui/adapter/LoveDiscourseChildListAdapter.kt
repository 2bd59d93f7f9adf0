/*
 * Binds chat bubbles as a multi-type list. Rows whose gander matches the first row use the
 * right-side layout (type 1), and others use the left-side layout (type 2). Avatars come from
 * parentGander, with the two sides always getting opposite ones. When showGuide is set and
 * MMKVUtil.itemGuide() returns true, binding the first row shows a guide overlay on its title
 * after 100 ms and dismisses it 3 s later.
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

class LoveDiscourseChildListAdapter(
    data: MutableList<ChatBean>?,
    private val showGuide: Boolean,
    val parentGander: Int
) : BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>(data) {

    /**
     * Holds the most recently created guide; the delayed dismiss acts on whichever guide is stored
     * here when it fires.
     */
    var guide: Guide? = null

    init {
        addItemType(1, R.layout.item_chat_list_right)
        addItemType(2, R.layout.item_chat_list_left)
    }

    override fun convert(holder: BaseViewHolder, item: ChatBean) {
        holder.setText(R.id.titleTv, item.content)


        if (holder.itemViewType == 1) {

            // parentGander 1 puts the boy avatar on the right and the girl on the left; any other
            // value swaps them.
            holder.setImageResource(
                R.id.avatarIv,
                if (parentGander == 1) R.drawable.avatar_boy else R.drawable.avatar_girl
            )
        } else if (holder.itemViewType == 2) {
            holder.setImageResource(
                R.id.avatarIv,
                if (parentGander == 1) R.drawable.avatar_girl else R.drawable.avatar_boy
            )
        }
        // Every rebind of row 0 schedules the guide again whenever this check passes.
        if (holder.layoutPosition == 0 && showGuide && MMKVUtil.itemGuide()) {
            holder.itemView.postDelayed({
                showGuideView(holder.getView<View>(R.id.titleTv))
                holder.itemView.postDelayed({
                    guide?.dismiss()
                }, 3000)
            }, 100)
        }
    }

    private fun showGuideView(itemView: View) {
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
            .setHighTargetCorner(QMUIDisplayHelper.dpToPx(10))
            .setAlpha(0)
            .setAutoDismiss(true)
            .setOverlayTarget(false)
            .setOutsideTouchable(false)
        builder.addComponent(ItemGuideComponent())
        guide = builder.createGuide()
        guide?.setShouldCheckLocInWindow(true)
        // The adapter's context must be an Activity or this cast throws.
        guide?.show(context as Activity)

    }

    override fun getItemViewType(position: Int): Int {
        if (data.size > 0) {

            // Example: ganders [1, 1, 0] give view types 1, 1, 2.
            return if (data[0].gander != data[position].gander) {
                2
            } else {
                1
            }
        }
        val p = data[position]
            .gander
        return if (p != null && p == 0) {
            2
        } else {
            1
        }
    }

}
