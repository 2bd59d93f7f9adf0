// Stand-in for BlurView (eightbitlab.com.blurview): the blur step a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
