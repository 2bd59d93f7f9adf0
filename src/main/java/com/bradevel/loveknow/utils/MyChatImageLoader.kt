package com.bradevel.loveknow.utils

import cn.jiguang.imui.commons.ImageLoader

/**
 * The image loader handed to the chat list's MsgListAdapter. The chat holders load their own
 * images, and the adapter asks this loader for nothing (the ImageLoader stand-in has no members).
 */
class MyChatImageLoader : ImageLoader
