// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): lays a CardStackView's items
// out as a stack, top card first, with a few cards showing beneath it. The top card follows a
// drag (through RecyclerView's own scrolling) and, when let go far enough out, leaves the stack;
// swipe() sends it away and rewind() brings the last one back. Each step is told to the
// CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.Deque;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final long ANIMATION_MS = 300;
    /** Each card beneath is this much smaller than the one above it. */
    private static final float SCALE_STEP = 0.05f;
    /** Share of the stack's width (or height) a card must be dragged out to leave. */
    private static final float SWIPE_THRESHOLD = 0.3f;
    /** Rotation, in degrees, of a card dragged out by the stack's full width. */
    private static final float MAX_ROTATION = 20f;

    private final Context context;
    private final CardStackListener listener;
    private final Deque<Direction> swipedDirections = new ArrayDeque<>();

    private int topPosition;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;

    /** How far the top card is moved from its place, in pixels. */
    private float offsetX;
    private float offsetY;
    private boolean dragging;
    private ValueAnimator animator;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /** Number of cards drawn, the top card included. */
    public void setVisibleCount(int visibleCount) {
        // Values below 1 are raised to 1 here, while the library's setVisibleCount throws an
        // IllegalArgumentException for them.
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    /** Distance in dp by which each card beneath peeks out (see setStackFrom). */
    public void setTranslationInterval(float translationInterval) {
        // Any value is taken here, a negative one too, while the library's setTranslationInterval
        // throws an IllegalArgumentException for a negative interval.
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int end = Math.min(topPosition + visibleCount, count);
        // The deepest card is added first, so the top card is drawn last, over the others.
        for (int position = end - 1; position >= topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int left = getPaddingLeft() + (availableWidth - w) / 2;
            int top = getPaddingTop() + (availableHeight - h) / 2;
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
        }
        updateTransforms();
        if (topPosition < count && topPosition != appearedPosition) {
            appearedPosition = topPosition;
            final int position = topPosition;
            postOnAnimation(() -> listener.onCardAppeared(findViewByPosition(position), position));
        }
    }

    /** Places every card: the top card where it is dragged to, the others stepped beneath it. */
    private void updateTransforms() {
        float ratio = dragRatio();
        float interval = translationInterval * context.getResources().getDisplayMetrics().density;
        float side = stackFrom == StackFrom.Bottom ? 1f : stackFrom == StackFrom.Top ? -1f : 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = getPosition(child) - topPosition;
            // A card that has just left stays hidden until the next layout removes it.
            child.setAlpha(index < 0 ? 0f : 1f);
            if (index == 0) {
                child.setTranslationX(offsetX);
                child.setTranslationY(offsetY);
                child.setRotation(getWidth() == 0 ? 0f : offsetX / getWidth() * MAX_ROTATION);
                child.setScaleX(1f);
                child.setScaleY(1f);
            } else {
                // As the top card is dragged out, the cards beneath move up one step.
                float step = Math.max(0f, index - ratio);
                float scale = 1f - SCALE_STEP * step;
                child.setTranslationX(0f);
                child.setRotation(0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
                // The scaled card's edge is moved out by the interval beyond the card above it.
                float shrink = child.getHeight() * (1f - scale) / 2f;
                child.setTranslationY(side * (step * interval + shrink));
            }
        }
    }

    /** 0 with the top card in place, 1 once it is dragged out far enough to leave. */
    private float dragRatio() {
        float ratioX = getWidth() == 0 ? 0f : Math.abs(offsetX) / (getWidth() * SWIPE_THRESHOLD);
        float ratioY = getHeight() == 0 ? 0f : Math.abs(offsetY) / (getHeight() * SWIPE_THRESHOLD);
        return Math.min(1f, Math.max(ratioX, ratioY));
    }

    private Direction dragDirection() {
        if (Math.abs(offsetX) >= Math.abs(offsetY)) {
            return offsetX < 0 ? Direction.Left : Direction.Right;
        }
        return offsetY < 0 ? Direction.Top : Direction.Bottom;
    }

    private boolean canDrag() {
        return swipeableMethod.canSwipeManually() && animator == null && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && canDrag();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        offsetX -= dx;
        onDragged();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        offsetY -= dy;
        onDragged();
        return dy;
    }

    private void onDragged() {
        updateTransforms();
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE && dragging) {
            dragging = false;
            // A card let go far enough out leaves; otherwise it goes back.
            if (dragRatio() >= 1f && topPosition < getItemCount()) {
                swipeOut(dragDirection());
            } else if (offsetX != 0f || offsetY != 0f) {
                animateOffset(0f, 0f, () -> listener.onCardCanceled());
            }
        }
    }

    /** Sends the top card away to the right, unless swipe() is not allowed or no card is left. */
    void swipe() {
        if (swipeableMethod.canSwipeAutomatically() && animator == null && topPosition < getItemCount()) {
            // This stub always swipes to the right with a fixed 300 ms animation, while the
            // library takes the direction, duration and interpolator from the
            // SwipeAnimationSetting set on the layout manager.
            swipeOut(Direction.Right);
        }
    }

    private void swipeOut(Direction direction) {
        listener.onCardDisappeared(findViewByPosition(topPosition), topPosition);
        float[] away = offscreen(direction);
        animateOffset(away[0], away[1], () -> {
            swipedDirections.push(direction);
            topPosition++;
            offsetX = 0f;
            offsetY = 0f;
            requestLayout();
            listener.onCardSwiped(direction);
        });
    }

    /** Brings the card swiped last back on top, from the side it left by. */
    void rewind() {
        if (topPosition == 0 || animator != null) {
            return;
        }
        Direction direction = swipedDirections.isEmpty() ? Direction.Right : swipedDirections.pop();
        float[] away = offscreen(direction);
        topPosition--;
        offsetX = away[0];
        offsetY = away[1];
        requestLayout();
        animateOffset(0f, 0f, () -> listener.onCardRewound());
    }

    private float[] offscreen(Direction direction) {
        float w = getWidth() * 1.5f;
        float h = getHeight() * 1.5f;
        switch (direction) {
            case Left:
                return new float[]{-w, offsetY};
            case Top:
                return new float[]{offsetX, -h};
            case Bottom:
                return new float[]{offsetX, h};
            default:
                return new float[]{w, offsetY};
        }
    }

    private void animateOffset(float toX, float toY, Runnable onEnd) {
        final float fromX = offsetX;
        final float fromY = offsetY;
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(ANIMATION_MS);
        running.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            offsetX = fromX + (toX - fromX) * f;
            offsetY = fromY + (toY - fromY) * f;
            updateTransforms();
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                offsetX = toX;
                offsetY = toY;
                updateTransforms();
                onEnd.run();
            }
        });
        animator = running;
        running.start();
    }
}
