// Stand-in for EasyWindow (com.hjq.window): a draggable that, when let go, slides the window to
// the nearer screen edge: left or right for HORIZONTAL, top or bottom for VERTICAL.
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class SpringBackDraggable extends BaseDraggable {

    public static final int ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = LinearLayout.VERTICAL;

    private static final long SPRING_BACK_MS = 250;

    private final int orientation;
    private ValueAnimator animator;

    /** orientation: ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public SpringBackDraggable(int orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void onDragStart() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDragEnd() {
        springBack();
    }

    /** Slides the window to the nearer edge, kept within the screen the other way. */
    protected void springBack() {
        int x = getWindowX();
        int y = getWindowY();
        int maxX = Math.max(0, getWindowWidth() - getViewWidth());
        int maxY = Math.max(0, getWindowHeight() - getViewHeight());
        int clampedX = Math.max(0, Math.min(x, maxX));
        int clampedY = Math.max(0, Math.min(y, maxY));
        final int fromX = x;
        final int fromY = y;
        final int toX;
        final int toY;
        if (orientation == ORIENTATION_VERTICAL) {
            toX = clampedX;
            toY = y + getViewHeight() / 2 < getWindowHeight() / 2 ? 0 : maxY;
        } else {
            toX = x + getViewWidth() / 2 < getWindowWidth() / 2 ? 0 : maxX;
            toY = clampedY;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SPRING_BACK_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            if (getEasyWindow() != null && getEasyWindow().isShowing()) {
                updateLocation(Math.round(fromX + (toX - fromX) * f), Math.round(fromY + (toY - fromY) * f));
            }
        });
        animator.start();
    }
}
