package com.bradevel.loveknow.model.event

/**
 * 首页加载更多结束
 */
data class EventHomeLoadMoreFinish(val success: Boolean, val noMoreData: Boolean)
