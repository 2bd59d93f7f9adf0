package com.bradevel.loveknow.model.event

/**
 * 复制文本的事件通知
 */
data class CopyEvent(val type: Int = 0, val id: Int = 0, val content: String? = null)
