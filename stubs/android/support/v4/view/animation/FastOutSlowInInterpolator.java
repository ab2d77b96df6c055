// Stand-in for the support library's FastOutSlowInInterpolator, which SmartRefreshLayout's header-material 2.1.0 still links against: AndroidX's, under the old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
