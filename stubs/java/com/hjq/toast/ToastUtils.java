// Stand-in for Toaster/ToastUtils (com.hjq.toast): shows texts as android.widget.Toast, in the
// layout and at the gravity last set. The layout's text goes into its android:id/message TextView.
package com.hjq.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    /** Texts longer than this stay up for Toast.LENGTH_LONG. */
    private static final int SHORT_TEXT_MAX = 20;

    private static Application application;
    private static ToastInterceptor interceptor;
    private static int gravity;
    private static int layoutId;
    private static Toast currentToast;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void setInterceptor(ToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    /** Gravity of later toasts (as in Toast.setGravity); 0 keeps the system's place. */
    public static void setGravity(int toastGravity) {
        gravity = toastGravity;
    }

    /** Layout of later toasts; it needs a TextView with id android:id/message. 0 uses the system's. */
    public static void setView(int layoutResId) {
        layoutId = layoutResId;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (interceptor != null && interceptor.intercept(text)) {
            return;
        }
        final int shownGravity = gravity;
        final int shownLayout = layoutId;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, shownGravity, shownLayout);
        } else {
            mainHandler.post(() -> showNow(text, shownGravity, shownLayout));
        }
    }

    /** Shows the text only when the app is a debuggable build. */
    public static void debugShow(CharSequence text) {
        if (application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            show(text);
        }
    }

    private static void showNow(CharSequence text, int shownGravity, int shownLayout) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        int duration = text.length() > SHORT_TEXT_MAX ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (shownLayout != 0) {
            View view = LayoutInflater.from(application).inflate(shownLayout, null);
            TextView message = findMessage(view);
            if (message != null) {
                message.setText(text);
            }
            toast = new Toast(application);
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(application, text, duration);
        }
        if (shownGravity != 0) {
            toast.setGravity(shownGravity, 0, 0);
        }
        currentToast = toast;
        toast.show();
    }

    private static TextView findMessage(View view) {
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
