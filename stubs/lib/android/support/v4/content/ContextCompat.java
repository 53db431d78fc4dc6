/*
 * Stand-in for the Android Support Library (not served here), which SmartRefreshLayout 2.1.0 (refresh-layout-kernel,
 * built before AndroidX) is linked against: only the members the kernel calls, handing on to AndroidX.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
