package com.bradevel.loveknow.model.event

/**
 * 在其他页面跳转到首页的时候，设置显示哪一个tab
 */
data class MainTabPosEvent(val pos: Int)
