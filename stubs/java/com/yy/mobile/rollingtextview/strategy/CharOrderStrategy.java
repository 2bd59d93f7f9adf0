// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): decides which characters each
// column of a RollingTextView passes through when its text changes.
package com.yy.mobile.rollingtextview.strategy;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public interface CharOrderStrategy {

    /** A blank column: stands for a character that is not there (texts are padded with it). */
    char EMPTY = '\0';

    /**
     * Returns the characters column {@code index} shows, in order, from its old character to its
     * new one, and the way they move. Both texts come padded on the left with EMPTY to the same
     * length, so digits of numbers line up. {@code charPool} holds the orders given to
     * RollingTextView.addCharOrder, each starting with EMPTY.
     */
    Pair<List<Character>, Direction> findCharOrder(CharSequence sourceText, CharSequence targetText,
                                                   int index, List<Collection<Character>> charPool);
}
