// Stand-in for EasyWindow (com.hjq.window): moves an EasyWindow with the finger. A touch that
// travels past the touch slop becomes a drag; the window then follows it, its place kept as x/y
// from the screen's top-left corner. Subclasses hear of drags through onDragStart and onDragEnd.
package com.hjq.window.draggable;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {

    private EasyWindow<?> easyWindow;
    private int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downWindowX;
    private int downWindowY;
    private boolean touchMoving;

    /** Called by the window when it is shown with this draggable. */
    public void start(EasyWindow<?> window) {
        easyWindow = window;
        touchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    public EasyWindow<?> getEasyWindow() {
        return easyWindow;
    }

    /** The window's root view. */
    public View getRootView() {
        return easyWindow.getDecorView();
    }

    public WindowManager.LayoutParams getWindowParams() {
        return easyWindow.getWindowParams();
    }

    public int getWindowWidth() {
        return getRootView().getResources().getDisplayMetrics().widthPixels;
    }

    public int getWindowHeight() {
        return getRootView().getResources().getDisplayMetrics().heightPixels;
    }

    public int getViewWidth() {
        return getRootView().getWidth();
    }

    public int getViewHeight() {
        return getRootView().getHeight();
    }

    /** The window's left edge, in window x as set by updateLocation. */
    public int getWindowX() {
        toTopLeftCoordinates();
        return getWindowParams().x;
    }

    /** The window's top edge, in window y as set by updateLocation. */
    public int getWindowY() {
        toTopLeftCoordinates();
        return getWindowParams().y;
    }

    /** Puts the window's top-left corner at x, y and applies it at once. */
    public void updateLocation(int x, int y) {
        WindowManager.LayoutParams params = getWindowParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        easyWindow.update();
    }

    /**
     * Reads the window's place again from where it lies on screen, e.g. after its size has
     * changed, so the next drag starts from there.
     */
    public void refreshLocationCoordinate() {
        if (easyWindow == null) {
            return;
        }
        getRootView().post(() -> {
            if (easyWindow != null && easyWindow.isShowing()) {
                readScreenLocation();
            }
        });
    }

    /** Turns a window placed by gravity into one placed by x/y from the top-left corner. */
    private void toTopLeftCoordinates() {
        if (getWindowParams().gravity != (Gravity.TOP | Gravity.LEFT)) {
            readScreenLocation();
        }
    }

    private void readScreenLocation() {
        WindowManager.LayoutParams params = getWindowParams();
        int[] location = new int[2];
        getRootView().getLocationOnScreen(location);
        int top = 0;
        if ((params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) == 0) {
            // Without LAYOUT_IN_SCREEN y counts from below the status bar.
            Rect frame = new Rect();
            getRootView().getWindowVisibleDisplayFrame(frame);
            top = frame.top;
        }
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = location[0];
        params.y = location[1] - top;
    }

    /** Returns true once the touch has become a drag, so the window's children let go of it. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (easyWindow == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                toTopLeftCoordinates();
                downWindowX = getWindowParams().x;
                downWindowY = getWindowParams().y;
                touchMoving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!touchMoving && Math.hypot(dx, dy) > touchSlop) {
                    touchMoving = true;
                    onDragStart();
                }
                if (touchMoving) {
                    updateLocation(downWindowX + Math.round(dx), downWindowY + Math.round(dy));
                }
                return touchMoving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasMoving = touchMoving;
                touchMoving = false;
                if (wasMoving) {
                    onDragEnd();
                }
                return wasMoving;
            default:
                return touchMoving;
        }
    }

    /** A drag has begun. */
    protected void onDragStart() {
    }

    /** The finger has let go after a drag. */
    protected void onDragEnd() {
    }
}
