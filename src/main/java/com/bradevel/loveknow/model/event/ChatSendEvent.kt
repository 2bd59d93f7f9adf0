package com.bradevel.loveknow.model.event

/**
 * 发送聊天内容的事件
 */
data class ChatSendEvent(val txt: String)
