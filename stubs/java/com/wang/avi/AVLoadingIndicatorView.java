// Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading indicator, drawn here as three
// dots that pulse in turn while the view is shown. show() and hide() toggle it.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long CYCLE_MS = 900;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is a fixed grey and attrs are not read, unlike the library, which takes the
        // indicator's style and colour from its XML attributes.
        paint.setColor(0xFF888888);
    }

    /** Makes the indicator visible, which starts its animation. */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Hides the indicator (GONE), which stops its animation. */
    public void hide() {
        // Hides at once, unlike the library, which keeps an indicator that has just been shown on
        // screen for a minimum time before hiding it.
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cell = w / 3f;
        float maxRadius = Math.min(cell, h) / 2f * 0.8f;
        float cy = getPaddingTop() + h / 2f;
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        for (int i = 0; i < 3; i++) {
            // Each dot grows and shrinks once per cycle, a third of a cycle after the one before.
            float p = (phase + 1f - i / 3f) % 1f;
            float scale = 0.4f + 0.6f * (1f - Math.abs(2f * p - 1f));
            canvas.drawCircle(getPaddingLeft() + cell * (i + 0.5f), cy, maxRadius * scale, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
