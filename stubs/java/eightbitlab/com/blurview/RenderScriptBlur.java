// Stand-in for BlurView (eightbitlab.com.blurview): the blur algorithm the app hands to BlurView.
// This plain BlurView draws no blurred copy of its background, so the algorithm does no work.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
