/*
 * Subclasses the JPush JCommonService without adding any behaviour of its own.
 */
package com.bradevel.loveknow.service

import cn.jpush.android.service.JCommonService

class MyJPushService: JCommonService() {
}
