/*
 * Wraps another CharOrderStrategy for the rolling text view, keeping its order and direction and
 * changing only the zeros in leading columns.
 */
package com.bradevel.loveknow.ui.view

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy
import com.yy.mobile.rollingtextview.strategy.Direction

/**
 * Rolls as the given strategy does, but a number never shows a leading 0: in a column with no digit
 * before it, a passing 0 is shown blank (the last column of a number may still show 0 itself).
 */
class NonZeroFirstStrategy(private val strategy: CharOrderStrategy) : CharOrderStrategy {

    override fun findCharOrder(
        sourceText: CharSequence,
        targetText: CharSequence,
        index: Int,
        charPool: List<Collection<Char>>
    ): Pair<List<Char>, Direction> {
        val result = strategy.findCharOrder(sourceText, targetText, index, charPool)
        // Example, from "095" to "120": column 0 has no column before it, so a 0 in its order is
        // blanked. Column 1 follows a 1 and column 2 is the last, so both keep their zeros.
        val leading = index < targetText.length - 1 && (0 until index).all {
            isBlankOrZero(sourceText[it]) && isBlankOrZero(targetText[it])
        }
        if (!leading) return result
        return Pair(result.first.map { if (it == '0') CharOrderStrategy.EMPTY else it }, result.second)
    }

    private fun isBlankOrZero(c: Char) = c == CharOrderStrategy.EMPTY || c == '0'
}
