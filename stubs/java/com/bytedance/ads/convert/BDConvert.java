// Stand-in for BDConvert (com.bytedance.ads.convert, not served by any registry): conversion
// tracking for ByteDance ads. It records nothing.
package com.bytedance.ads.convert;

import android.content.Context;

public final class BDConvert {

    private static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
