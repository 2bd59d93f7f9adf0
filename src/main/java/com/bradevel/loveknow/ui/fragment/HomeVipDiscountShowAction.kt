/*
 * Callback that turns fast-search handling back on for the host activity, makes the floating
 * discount view visible, then asks the fragment to show its ad dialog.
 */
package com.bradevel.loveknow.ui.fragment

import android.view.View

import com.bradevel.loveknow.base.BaseActivity

import kotlin.jvm.functions.Function0

internal class HomeVipDiscountShowAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as BaseActivity).setHandleFastSearch(true)
        fragment.binding.floatDiscount.visibility = View.VISIBLE
        fragment.showAdDialog()
    }
}
