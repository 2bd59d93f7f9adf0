// Stand-in for GuideView (com.binioter.guideview): a mask laid over an activity that leaves its
// target clear and shows the components' views beside the target, until dismissed.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * Whether the target's place is read within its window (true) or on the screen (false). The
     * mask covers the activity's window, so in-window places line up with it.
     */
    public void setShouldCheckLocInWindow(boolean set) {
        shouldCheckLocInWindow = set;
    }

    /** Lays the mask over the activity's window. Showing again first removes the earlier mask. */
    public void show(Activity activity) {
        dismiss();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            maskView.addView(view);
            maskView.anchored.add(component);
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the mask; does nothing when it is not shown. */
    public void dismiss() {
        if (maskView != null) {
            ViewGroup parent = (ViewGroup) maskView.getParent();
            if (parent != null) {
                parent.removeView(maskView);
            }
            maskView = null;
        }
    }

    private class MaskView extends ViewGroup {
        final List<Component> anchored = new ArrayList<>();
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            readTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = anchored.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = (int) target.left - w;
                        y = fit(component, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component, target.left, target.right, w);
                        y = (int) target.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) target.right;
                        y = fit(component, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_OVER:
                        x = fit(component, target.left, target.right, w);
                        y = fit(component, target.top, target.bottom, h);
                        break;
                    default:
                        x = fit(component, target.left, target.right, w);
                        y = (int) target.bottom;
                        break;
                }
                x += component.getXOffset();
                y += component.getYOffset();
                // A view as wide as the mask starts at its left edge.
                if (w >= getWidth()) {
                    x = 0;
                }
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(Component component, float start, float end, int size) {
            switch (component.getFitPosition()) {
                case Component.FIT_START:
                    return (int) start;
                case Component.FIT_END:
                    return (int) end - size;
                default:
                    return (int) ((start + end - size) / 2);
            }
        }

        private void readTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            int[] at = new int[2];
            int[] own = new int[2];
            if (shouldCheckLocInWindow) {
                view.getLocationInWindow(at);
                getLocationInWindow(own);
            } else {
                view.getLocationOnScreen(at);
                getLocationOnScreen(own);
            }
            float left = at[0] - own[0];
            float top = at[1] - own[1];
            target.set(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (config.alpha == 0) {
                return;
            }
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget && !target.isEmpty()) {
                float corner = config.highTargetCorner;
                path.addRoundRect(target, corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, maskPaint);
        }

        private void dismissIfShown() {
            if (maskView == this) {
                dismiss();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                // The touch goes on to the views beneath; it still ends an auto-dismiss guide.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && config.autoDismiss) {
                    post(this::dismissIfShown);
                }
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) {
                post(this::dismissIfShown);
            }
            return true;
        }
    }
}
