package com.bradevel.loveknow.model.event

/**
 * 触发首页加载更多
 */
data class EventHomeLoadMore(val type: Int, val isRefresh: Boolean = false)
