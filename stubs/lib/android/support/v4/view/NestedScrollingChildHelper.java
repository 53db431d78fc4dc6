/*
 * Stand-in for the Android Support Library (not served here), which SmartRefreshLayout 2.1.0 (refresh-layout-kernel,
 * built before AndroidX) is linked against: only the members the kernel calls, handing on to AndroidX.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
