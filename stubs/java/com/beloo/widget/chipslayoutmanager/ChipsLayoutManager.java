// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): lays chips out in rows
// that wrap, like words in a paragraph. The layout itself is handed on to Google's flexbox
// FlexboxLayoutManager; this class adds the builder the app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {

    /** Chips fill a row left to right, then wrap to the next row. */
    public static final int HORIZONTAL = 1;

    private boolean scrollingEnabled = true;

    private ChipsLayoutManager(Context context, int orientation) {
        super(context, orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollingEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }

    public static class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;
        private boolean scrollingEnabled = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** With scrolling off the list does not scroll itself, e.g. inside a scrolling parent. */
        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            this.scrollingEnabled = scrollingEnabled;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager(context, orientation);
            manager.scrollingEnabled = scrollingEnabled;
            return manager;
        }
    }
}
