package com.bradevel.loveknow.model.event

/**
 * 启动重新提问模式
 */
class EventChatReAsk
