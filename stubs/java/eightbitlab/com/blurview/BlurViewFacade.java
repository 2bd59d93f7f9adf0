// Stand-in for BlurView (eightbitlab.com.blurview): the chained settings returned by
// BlurView.setupWith.
package eightbitlab.com.blurview;

public interface BlurViewFacade {

    BlurViewFacade setBlurRadius(float radius);
}
