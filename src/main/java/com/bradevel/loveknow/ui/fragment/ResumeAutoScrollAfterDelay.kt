/*
 * Waits 500 ms, then lets the fragment's auto-scroll runnable scroll again, if it exists.
 */
package com.bradevel.loveknow.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun resumeAutoScrollAfterDelay(fragment: HomeFragment) {
    delay(500)
    fragment.autoScrollRunnable?.setCanScroll(true)
}
