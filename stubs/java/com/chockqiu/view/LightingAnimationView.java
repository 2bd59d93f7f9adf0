// Stand-in for LightingAnimationView (com.chockqiu.view): a container that sweeps a band of light
// across itself (and the views it holds) over and over while it is shown.
package com.chockqiu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LightingAnimationView extends FrameLayout {

    /** One sweep takes this long, followed by a pause of the same length. */
    private static final long SWEEP_MS = 1500;

    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shaderWidth;

    public LightingAnimationView(Context context) {
        this(context, null);
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float band = Math.max(w / 4f, 1f);
        if (shaderWidth != w) {
            shaderWidth = w;
            lightPaint.setShader(new LinearGradient(0, 0, band, 0,
                    new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        }
        float t = (SystemClock.uptimeMillis() % (2 * SWEEP_MS)) / (float) SWEEP_MS;
        if (t <= 1f) {
            // The band enters at the left edge and leaves past the right edge, slanted.
            float left = -band + t * (w + band * 2);
            canvas.save();
            canvas.translate(left, 0);
            canvas.skew(-0.3f, 0);
            canvas.drawRect(0, 0, band + h * 0.3f, h, lightPaint);
            canvas.restore();
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
