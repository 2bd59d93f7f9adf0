/*
 * Resolves the app's channel from the packaged channel name via ChannelReaderUtil, caches a match,
 * and answers name, code and vendor checks from it.
 */
package com.bradevel.loveknow.utils

import com.bradevel.loveknow.MyApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelHelper {

    /**
     * Matched channel, cached after the first match.
     */
    private var curChannel: Channel? = null

    fun getChannel(): Channel {
        if (null != curChannel) {
            return curChannel!!
        }
        val channelName =
            ChannelReaderUtil.getChannel(MyApplication.application)
        for (channel in Channel.values()) {
            if (channel.nick.equals(channelName, true)) {
                curChannel = channel
                return curChannel!!
            }
        }
        // Names that match no nick fall back to CCK, which is not cached, so the channel name is
        // read again on each later call.
        return Channel.CCK
    }

    /**
     * 渠道名称
     */
    fun getChannelName(): String {
        return getChannel().nick
    }

    val channelName: String
        /**
         * JvmName avoids a JVM name clash with getChannelName(); isOppo below does the same with
         * isOppo().
         */
        @JvmName("channelNameValue") get() = getChannelName()

    /**
     * 渠道值
     */
    fun getChannelCode(): Int {
        return getChannel().code
    }

    /**
     * 是否是华为渠道
     */
    fun isHuawei(): Boolean {
        return getChannel() == Channel.Huawei
    }

    /**
     * oppo
     */
    fun isOppo(): Boolean {
        return getChannel() == Channel.Oppo
    }

    val isOppo: Boolean
        @JvmName("isOppoValue") get() = isOppo()

    /**
     * vivo
     */
    fun isVivo(): Boolean {
        return getChannel() == Channel.Vivo
    }
}
