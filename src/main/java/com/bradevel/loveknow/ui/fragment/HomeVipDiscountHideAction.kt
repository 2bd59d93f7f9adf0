/*
 * Callback that hides the floating discount view in the given home fragment.
 */
package com.bradevel.loveknow.ui.fragment

import android.view.View

import kotlin.jvm.functions.Function0

internal class HomeVipDiscountHideAction(
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.floatDiscount.visibility = View.GONE
    }
}
