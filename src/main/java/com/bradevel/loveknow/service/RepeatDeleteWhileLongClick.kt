/*
 * Deletes one character before the cursor every 100 ms until the shared flag turns false or
 * deletion returns false.
 */
package com.bradevel.loveknow.service

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 用于长按删除使用,来重复删除内容
 */
internal suspend fun repeatDeleteWhileLongClick(
    isLongClick: Ref.BooleanRef,
    service: ImeService
) {
    while (isLongClick.element &&
        service.currentInputConnection.deleteSurroundingText(1, 0)) {
        delay(100)
    }
}
