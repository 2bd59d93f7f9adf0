// Stand-in for EasyWindow (com.hjq.window): a floating window added through the WindowManager,
// over the whole screen for the application form (TYPE_APPLICATION_OVERLAY) or over one activity.
// Its content can be dragged by a BaseDraggable, and views in it answer clicks by id.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.BaseDraggable;

public class EasyWindow<X extends EasyWindow<?>> {

    /** Told when a view of the window, found by id, is clicked. */
    public interface OnClickListener {
        void onClick(EasyWindow<?> window, View view);
    }

    private final Context context;
    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateRunnable = this::update;
    private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();
    private View contentView;
    private BaseDraggable draggable;
    private boolean showing;

    /** A window over this activity only, gone with it. */
    public EasyWindow(Activity activity) {
        this(activity, activity, WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /** A window over the whole screen, which needs the overlay permission. */
    public EasyWindow(Application application) {
        this(application, null, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }

    private EasyWindow(Context context, Activity activity, int type) {
        this.context = context;
        this.activity = activity;
        this.windowManager = activity != null ? activity.getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        decorView = new WindowLayout(context);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.type = type;
        windowParams.windowAnimations = android.R.style.Animation_Toast;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public Context getContext() {
        return context;
    }

    /** The window's parameters; changes to them apply on update() or postUpdate(). */
    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /** The view added to the WindowManager; it holds the content view. */
    public View getDecorView() {
        return decorView;
    }

    public X setContentView(View view) {
        decorView.removeAllViews();
        contentView = view;
        decorView.addView(view);
        for (int i = 0; i < clickListeners.size(); i++) {
            bindClick(clickListeners.keyAt(i), clickListeners.valueAt(i));
        }
        postUpdate();
        return self();
    }

    public X setGravity(int gravity) {
        windowParams.gravity = gravity;
        postUpdate();
        return self();
    }

    public X setWindowType(int type) {
        windowParams.type = type;
        postUpdate();
        return self();
    }

    /** Replaces the window's flags (WindowManager.LayoutParams.FLAG_...). */
    public X setWindowFlags(int flags) {
        windowParams.flags = flags;
        postUpdate();
        return self();
    }

    /** Width in pixels, or MATCH_PARENT / WRAP_CONTENT. */
    public X setWidth(int width) {
        windowParams.width = width;
        postUpdate();
        return self();
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        decorView.draggable = draggable;
        if (showing && draggable != null) {
            draggable.start(this);
        }
        return self();
    }

    public BaseDraggable getDraggable() {
        return draggable;
    }

    /** Calls the listener when the content's view with this id is clicked. */
    public X setOnClickListener(int id, OnClickListener listener) {
        clickListeners.put(id, listener);
        bindClick(id, listener);
        return self();
    }

    private void bindClick(int id, OnClickListener listener) {
        if (contentView == null) {
            return;
        }
        View view = contentView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(this, v));
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** Adds the window; does nothing when it is shown already or its activity is finishing. */
    public void show() {
        if (showing) {
            return;
        }
        if (contentView == null) {
            throw new IllegalStateException("setContentView has not been called");
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        windowManager.addView(decorView, windowParams);
        showing = true;
        if (draggable != null) {
            draggable.start(this);
        }
    }

    /** Removes the window; it can be shown again. */
    public void cancel() {
        if (!showing) {
            return;
        }
        handler.removeCallbacks(updateRunnable);
        windowManager.removeViewImmediate(decorView);
        showing = false;
    }

    /** Removes the window and lets go of its content, draggable and listeners. */
    public void recycle() {
        cancel();
        handler.removeCallbacksAndMessages(null);
        clickListeners.clear();
        draggable = null;
        decorView.draggable = null;
    }

    /** Applies the window parameters now. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, windowParams);
        }
    }

    /** Applies the window parameters on the next main-thread turn, once for many changes. */
    public void postUpdate() {
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /** Root of the window: hands touches to the draggable, taking them from its children once they become a drag. */
    private static final class WindowLayout extends FrameLayout {
        BaseDraggable draggable;

        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (draggable != null && draggable.onTouch(this, event)) {
                return true;
            }
            return super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (draggable != null) {
                draggable.onTouch(this, event);
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
