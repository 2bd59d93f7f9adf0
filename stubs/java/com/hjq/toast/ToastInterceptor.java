// Stand-in for Toaster/ToastUtils (com.hjq.toast): decides whether a toast is held back.
package com.hjq.toast;

public interface ToastInterceptor {

    /** Returns true to keep {@code text} from being shown. */
    boolean intercept(CharSequence text);
}
