/*
 * Splits a loaded tone list into pages of nine for the floating banner. On the main thread it then
 * hands the pages to the adapter, moves the chat pager to item 1 and calls initHiView.
 */
package com.bradevel.loveknow.service

import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.ui.adapter.FloatToneBannerAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InitChatViewCallback(private val toneDataList: ArrayList<List<ToneBean>>,
                           private val toneList: ArrayList<ToneBean>,
                           private val floatToneBannerAdapter: FloatToneBannerAdapter,
                           private val service: ImeService) : (java.util.ArrayList<ToneBean>?) -> Unit {
    override fun invoke(list: java.util.ArrayList<ToneBean>?) {
        // Pages are cleared even when list is null, so a null result empties the banner while
        // toneList keeps its old contents.
        toneDataList.clear()
        list?.let {
            toneList.clear()
            toneList.addAll(it)
            // This is ceiling division: 20 items give 2 + 1 = 3 pages, and the last page holds
            // items 18 and 19.
            val totalPages = it.size / 9 + if (it.size % 9 > 0) 1 else 0
            // 遍历每一页
            for (i in 0 until totalPages) {
                // 计算当前页的起始索引和结束索引
                val startIndex = i * 9
                val endIndex = minOf(startIndex + 9, it.size)

                // 获取当前页的数据并添加到结果列表中
                val pageData = it.subList(startIndex, endIndex)
                toneDataList.add(pageData)
            }
        }

        MainScope().launch(Dispatchers.Main) {
            floatToneBannerAdapter.setDatas(toneDataList)
            service.chatViewPager?.setCurrentItem(1, false)
            service.chatViewPager?.setIndicatorPageChange()
            service.initHiView()
        }
    }
}
