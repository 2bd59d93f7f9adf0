/*
 * Shows black-word cards and hides the last one from non-VIP users behind a mask whose click sends
 * an event and calls VipBuyDialogActivity.show.
 */
package com.bradevel.loveknow.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.BlackWordItem
import com.bradevel.loveknow.ui.dialog.VipBuyDialogActivity
import com.bradevel.loveknow.utils.EventUtil
import com.bradevel.loveknow.utils.UserManager

/**
 * 描述：黑话专属暗语-卡片-数据列表
 */
class BlackWordCardViewpagerAdapter(data: MutableList<BlackWordItem>) :
    BaseQuickAdapter<BlackWordItem, BaseViewHolder>(R.layout.item_signal_card_viewpager, data) {

    /**
     * Assigned from outside and read only when the mask's price text is built.
     */
    var minPrice: String? = null

    override fun convert(helper: BaseViewHolder, item: BlackWordItem) {
        // With 5 cards, a non-VIP user sees positions 0 to 3, and position 4 shows the mask and
        // does not get its title or content set.
        helper.setGone(R.id.vipMask, UserManager.isVip() || helper.layoutPosition < itemCount - 1)
        if (UserManager.isVip() || helper.layoutPosition < itemCount - 1) {
            helper.setText(R.id.titleTv, item.title)
            helper.setText(R.id.contentTv, item.plaintext)
        }

        // The daily allowance shown is itemCount - 1, so 5 cards give 4.
        helper.setText(R.id.vipMaskTitleTv, "非VIP每天可查看${itemCount - 1}个词条")
        helper.setText(R.id.minePriceText, "最低${minPrice}元/天")
        helper.getView<QMUILinearLayout>(R.id.vipMask).setOnClickListener {
            EventUtil.sendEvent("argot_vip")
            VipBuyDialogActivity.show(6, 4)
        }
    }
}
