// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): told what happens to the cards.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** The top card is being dragged; ratio runs from 0 (in place) to 1 (far enough to leave). */
    void onCardDragging(Direction direction, float ratio);

    /** The top card has left the stack. */
    void onCardSwiped(Direction direction);

    /** The card swiped last is back on top. */
    void onCardRewound();

    /** A drag ended short of a swipe; the card went back. */
    void onCardCanceled();

    /** The card at position is now the top card. */
    void onCardAppeared(View view, int position);

    /** The card at position is leaving the top of the stack. */
    void onCardDisappeared(View view, int position);
}
