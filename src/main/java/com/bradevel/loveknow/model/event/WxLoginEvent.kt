package com.bradevel.loveknow.model.event

/**
 * The code of a WeChat sign-in answer (SendAuth.Resp), posted by WXPayEntryActivity.
 */
data class WxLoginEvent(val code: String)
