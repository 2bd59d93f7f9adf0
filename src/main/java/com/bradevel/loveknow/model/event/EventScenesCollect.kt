package com.bradevel.loveknow.model.event

/**
 * 情景收藏的事件
 */
data class EventScenesCollect(val isCollect: Boolean, val id: Int)
