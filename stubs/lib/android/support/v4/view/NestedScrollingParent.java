package android.support.v4.view;

/**
 * Stands in for the support library's NestedScrollingParent, which the served SmartRefreshLayout
 * 2.1.0 (built against the support library, not AndroidX) names as its supertype. It is the AndroidX
 * interface under the old name, as the Jetifier would map it.
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
