/*
 * Lists tones with their label and emoticon, and gives focus to the row equal to the tone passed
 * in at construction.
 */
package com.bradevel.loveknow.ui.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

/**
 * 描述：风格语气-列表
 */
class AllToneListAdapter(
    data: MutableList<ToneBean>,
    val currentToneBean: ToneBean?
) : BaseQuickAdapter<ToneBean, BaseViewHolder>(R.layout.item_all_tone_list, data) {

    override fun convert(helper: BaseViewHolder, item: ToneBean) {
        helper.setText(R.id.nameTv, item.label)
            .setText(R.id.icon, item.emoticons)

        // The == check uses ToneBean's equals; with a null currentToneBean no row requests focus.
        if (currentToneBean != null && item == currentToneBean) {
            helper.getView<RelativeLayout>(R.id.rootLayout).requestFocus()
        }
    }
}
