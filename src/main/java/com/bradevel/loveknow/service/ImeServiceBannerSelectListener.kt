package com.bradevel.loveknow.service

import com.bradevel.loveknow.model.entity.OpenWhiteBean
import com.bradevel.loveknow.ui.adapter.KeyboardHiBannerAdapter
import com.bradevel.loveknow.ui.adapter.KeyboardHiGridAdapter
import com.bradevel.loveknow.utils.ToastUtil

internal class ImeServiceBannerSelectListener(private val service: ImeService, private val adapter: KeyboardHiGridAdapter) : Function1<OpenWhiteBean?, Unit>{
    override fun invoke(bean: OpenWhiteBean?) {
        // Only the first category's label is committed. A null anywhere in this chain, or an empty
        // list, shows a toast instead.
        val label = bean?.prologue?.cur_category_data?.firstOrNull()?.label
        if (label != null) {
            service.currentInputConnection?.commitText(label, 1)
        } else {
            ToastUtil.show("未获取到内容，请稍后重试")
        }
        // Banner selection is reset whether or not text was committed.
        KeyboardHiBannerAdapter.setCurrentPos(-1)
        KeyboardHiBannerAdapter.setReceive(false)
        adapter.notifyDataSetChanged()
    }
}
