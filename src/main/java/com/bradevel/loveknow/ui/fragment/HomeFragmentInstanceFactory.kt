/*
 * Factory callback that creates a new HomeFragment on each call.
 */
package com.bradevel.loveknow.ui.fragment

import kotlin.jvm.functions.Function0

internal object HomeFragmentInstanceFactory : Function0<HomeFragment> {
    override fun invoke(): HomeFragment {
        return HomeFragment()
    }
}
