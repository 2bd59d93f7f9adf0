// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry).
// Hands out ad loaders that have no ad to give: every splash request fails with an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    /** Error sent for every request: there is no ad to fill it. */
    static final int ERROR_NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
                // Slot and timeout are ignored and the failure is posted at once, where the SDK
                // waits up to timeoutMillis for an ad.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, "no ad"));
                    }
                });
            }
        };
    }
}
