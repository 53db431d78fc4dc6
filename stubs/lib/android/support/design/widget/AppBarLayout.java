/*
 * Stand-in for the Android Support Library (not served here), which SmartRefreshLayout 2.1.0 (refresh-layout-kernel,
 * built before AndroidX) is linked against: only the members the kernel calls, handing on to AndroidX.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** The kernel checks a content view's children against it; no view here is one, so nothing builds it. */
public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Abstract here; the library class implements it.
     */
    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
