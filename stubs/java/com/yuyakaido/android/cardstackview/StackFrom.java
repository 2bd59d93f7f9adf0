// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): the side where the cards
// beneath the top card peek out.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    /** The cards lie exactly beneath the top card. */
    None,
    /** The cards beneath show above the top card. */
    Top,
    /** The cards beneath show below the top card. */
    Bottom
}
