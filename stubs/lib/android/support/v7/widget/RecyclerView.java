/*
 * Stand-in for the Android Support Library (not served here), which SmartRefreshLayout 2.1.0 (refresh-layout-kernel,
 * built before AndroidX) is linked against: only the members the kernel calls, handing on to AndroidX.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/** The kernel checks a content view against it; no view here is one, so nothing builds it. */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Abstract here; the library class implements fling.
     */
    public abstract boolean fling(int velocityX, int velocityY);
}
