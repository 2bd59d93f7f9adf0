/*
 * Callback that dismisses the guide held in the shared reference, if one is set.
 */
package com.bradevel.loveknow.ui.fragment

import com.binioter.guideview.Guide

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class GuideDismissAction(
    private val guide: Ref.ObjectRef<Guide>
) : Function0<Unit> {
    override fun invoke() {
        guide.element?.dismiss()
    }
}
