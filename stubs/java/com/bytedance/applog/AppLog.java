// Stand-in for RangersAppLog (com.bytedance.applog, not served by any registry). It records nothing.
// No events, headers or listeners are kept, and the device id is empty.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

public final class AppLog {

    private AppLog() {
    }

    public static void init(Context context, InitConfig config, Activity activity) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    public static void setHeaderInfo(String key, Object value) {
    }

    /** The device id the service would assign; none is ever assigned here. */
    public static String getDid() {
        return "";
    }
}
