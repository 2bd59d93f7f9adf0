// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): a RecyclerView that shows its
// items as a stack of cards, laid out by a CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Cards move by the layout manager's own animations.
        setItemAnimator(null);
    }

    /** Sends the top card away, if its layout manager allows automatic swipes. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    /** Brings the card swiped last back on top. */
    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }

    /** A released drag is settled by the layout manager (swiped or put back), never flung. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
