// Stand-in for BlurView (eightbitlab.com.blurview): a FrameLayout meant to show a blurred copy of
// what lies behind it. This plain version keeps and shows its children and draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private float blurRadius;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the view whose content lies behind this one, and the blur step; returns the settings. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        // The radius is only stored, unlike BlurView, where it sets how strongly the background is
        // blurred.
        blurRadius = radius;
        return this;
    }
}
