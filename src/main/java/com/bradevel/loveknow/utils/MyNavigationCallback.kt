package com.bradevel.loveknow.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * Base class for ARouter navigation callbacks. It ignores found, lost and interrupted events, so
 * subclasses implement only onArrival.
 */
abstract class MyNavigationCallback : NavigationCallback {

    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onInterrupt(postcard: Postcard?) {
    }

    abstract override fun onArrival(postcard: Postcard?)
}
