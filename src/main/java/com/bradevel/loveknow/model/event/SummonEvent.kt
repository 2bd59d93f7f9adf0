package com.bradevel.loveknow.model.event

/**
 * 唤起聊天页面
 */
class SummonEvent
