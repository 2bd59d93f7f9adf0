package com.bradevel.loveknow.model.event

/**
 * 当契约详情和个人资料信息更新的时候，应该通知个人资料刷新
 */
class UserInfoUpdateEvent
