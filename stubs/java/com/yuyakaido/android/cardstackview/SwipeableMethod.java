// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): how the top card may leave.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    /** By CardStackView.swipe() and by dragging. */
    AutomaticAndManual,
    /** By CardStackView.swipe() only. */
    Automatic,
    /** By dragging only. */
    Manual,
    /** Not at all. */
    None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
