package com.bradevel.loveknow.model.event

/**
 * 当前用户是否正常登录或者登出
 */
data class EventLogin(val login: Boolean)
