/*
 * Reacts to an error message and code by showing the service's error layout, resetting the banner
 * adapter's class-level position to -1 and its receive flag, then refreshing the grid adapter.
 */
package com.bradevel.loveknow.service

import com.bradevel.loveknow.ui.adapter.KeyboardHiBannerAdapter
import com.bradevel.loveknow.ui.adapter.KeyboardHiGridAdapter

internal class ImeServiceBannerErrorListener(
    private val service: ImeService,
    private val adapter: KeyboardHiGridAdapter
): Function2<String, Int, Unit> {
    override fun invoke(msg: String, code: Int) {
        service.showErrorLayout(msg, code)
        KeyboardHiBannerAdapter.setCurrentPos(-1)
        KeyboardHiBannerAdapter.setReceive(false)
        adapter.notifyDataSetChanged()
    }
}
