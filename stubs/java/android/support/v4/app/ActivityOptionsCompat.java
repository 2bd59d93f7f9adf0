// Stand-in for the old support library's android.support.v4.app.ActivityOptionsCompat, which
// arouter-api 1.5.2 takes in Postcard.withOptionsCompat() and turns into a Bundle with toBundle().
// Wraps an AndroidX ActivityOptionsCompat.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options == null ? null : options.toBundle();
    }
}
