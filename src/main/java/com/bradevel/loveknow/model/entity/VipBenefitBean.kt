/*
 * Describes one VIP benefit as a title, a description and a drawable resource. The companion
 * supplies the fixed list of benefits for the VIP purchase dialog.
 */
package com.bradevel.loveknow.model.entity

import androidx.annotation.DrawableRes
import com.bradevel.loveknow.R

data class VipBenefitBean(
    val title: String,
    val desc: String,
    @DrawableRes val picRes: Int,
) {
    companion object {
        /**
         * Builds a new mutable list of 11 benefits on every call, so callers can change their copy
         * without affecting later calls. The list order is set here, not by the resource numbers:
         * the sixth entry uses banner_11, and banners 6 to 10 follow it.
         */
        fun getVipBuyDialogList() = arrayListOf(
            VipBenefitBean("无限次回复搜索", "100W+条恋爱回复，全量查看\n无限复制", R.drawable.pic_vip_buy_dialog_banner_1),
            VipBenefitBean(
                "最优回答",
                "为你推荐最优回复，距离进一步，少走弯路",
                R.drawable.pic_vip_buy_dialog_banner_2
            ),
            VipBenefitBean(
                "一键搜索",
                "快捷搜索板，一键复制即刻搜索",
                R.drawable.pic_vip_buy_dialog_banner_3
            ),
            VipBenefitBean(
                "黑话自动识别",
                "无论是弦外之音还是网络热梗，自动识别，更懂TA的心",
                R.drawable.pic_vip_buy_dialog_banner_4
            ),
            VipBenefitBean(
                "黑话词典",
                "一键查询黑话含义，聊天0代沟",
                R.drawable.pic_vip_buy_dialog_banner_5
            ),
            VipBenefitBean(
                "恋爱测评",
                "VIP专享深度解析，知己知彼，恋爱少走弯路",
                R.drawable.pic_vip_buy_dialog_banner_11
            ),
            VipBenefitBean("优质教程", "专享优质教程，细化分析，直指重点", R.drawable.pic_vip_buy_dialog_banner_6),
            VipBenefitBean(
                "全套实战案例",
                "专享真人案例，更易学习",
                R.drawable.pic_vip_buy_dialog_banner_7
            ),
            VipBenefitBean(
                "专属聊天场景",
                "针对性模拟聊天场景，沟通更高效",
                R.drawable.pic_vip_buy_dialog_banner_8
            ),
            VipBenefitBean(
                "专属VIP标识",
                "专属身份标识，畅享会员权益",
                R.drawable.pic_vip_buy_dialog_banner_9
            ),
            VipBenefitBean("优先体验", "新功能优先体验权", R.drawable.pic_vip_buy_dialog_banner_10)
        )
    }
}
