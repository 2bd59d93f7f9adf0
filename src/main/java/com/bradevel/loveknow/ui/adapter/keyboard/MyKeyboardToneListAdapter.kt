/*
 * Lists the user's tones, one row each from item_keyboard_my_tone_list, showing a tone's emoticons
 * beside its label; binding only sets those two texts.
 */
package com.bradevel.loveknow.ui.adapter.keyboard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean

class MyKeyboardToneListAdapter(data: MutableList<ToneBean>?) :
    BaseQuickAdapter<ToneBean, BaseViewHolder>(R.layout.item_keyboard_my_tone_list, data) {

    override fun convert(holder: BaseViewHolder, item: ToneBean) {
        holder.setText(R.id.tv_emoji, item.emoticons)
            .setText(R.id.tv_label, item.label)
    }
}
