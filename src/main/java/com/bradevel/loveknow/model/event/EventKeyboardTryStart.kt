package com.bradevel.loveknow.model.event

/**
 * 键盘尝试开始的事件通知
 */
class EventKeyboardTryStart
