// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry).
// SDK settings; the stand-in loads no ads, so it keeps none of them.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean value) {
            return this;
        }

        public Builder appName(String value) {
            return this;
        }

        public Builder titleBarTheme(int value) {
            return this;
        }

        public Builder allowShowNotify(boolean value) {
            return this;
        }

        public Builder debug(boolean value) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
