// Stand-in for GuideView (com.binioter.guideview): a view shown by a Guide next to its target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** getAnchor(): the view sits left of the target. */
    int ANCHOR_LEFT = 1;
    /** getAnchor(): the view sits above the target. */
    int ANCHOR_TOP = 2;
    /** getAnchor(): the view sits right of the target. */
    int ANCHOR_RIGHT = 3;
    /** getAnchor(): the view sits below the target. */
    int ANCHOR_BOTTOM = 4;
    /** getAnchor(): the view sits over the target. */
    int ANCHOR_OVER = 5;

    /** getFitPosition(): the view lines up with the target's start (left or top) edge. */
    int FIT_START = 16;
    /** getFitPosition(): the view lines up with the target's end (right or bottom) edge. */
    int FIT_END = 32;
    /** getFitPosition(): the view is centred on the target. */
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /** One of the ANCHOR_ constants. */
    int getAnchor();

    /** One of the FIT_ constants: how the view lines up with the target along its side. */
    int getFitPosition();

    /** Moves the view right by this many pixels. */
    int getXOffset();

    /** Moves the view down by this many pixels. */
    int getYOffset();
}
