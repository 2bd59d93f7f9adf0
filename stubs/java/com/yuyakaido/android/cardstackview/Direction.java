// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): the way a card is dragged or
// swiped.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
