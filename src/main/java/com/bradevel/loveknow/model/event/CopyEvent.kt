package com.bradevel.loveknow.model.event

/**
 * 复制文本的事件通知
 */
data class CopyEvent(val type: Int, val id: Int, val content: String?)
