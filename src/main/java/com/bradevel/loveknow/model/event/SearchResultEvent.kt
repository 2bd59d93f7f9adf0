package com.bradevel.loveknow.model.event

/**
 * 搜索到搜索结果
 */
data class SearchResultEvent(val success: Boolean)
