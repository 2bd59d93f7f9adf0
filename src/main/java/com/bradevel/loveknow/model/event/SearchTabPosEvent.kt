package com.bradevel.loveknow.model.event

/**
 * 在其他页面，发现搜索之后，设置显示哪一个tab
 */
data class SearchTabPosEvent(val pos: Int)
