// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry).
// A loaded splash ad. The stand-in never loads one, so nothing implements this.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    SplashAdListener getSplashAdListener();

    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);
}
