/*
 * Abstract ViewDataBinding base holding three FrameLayouts, a ProgressBar and the binding of an
 * included layout. A subclass hands all of them in, and they are assigned once in the constructor
 * after the superclass setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    public final FrameLayout bottomFrame;
    public final FrameLayout flWebBannerTop;
    public final FrameLayout flWebBannerBottom;
    public final ProgressBar progressBar;

    protected BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout bottomFrame, FrameLayout flWebBannerTop, ProgressBar progressBar, FrameLayout flWebBannerBottom, CardBinding4 titleInclude) {
        super(bindingComponent, root, localFieldCount);
        this.bottomFrame = bottomFrame;
        this.flWebBannerTop = flWebBannerTop;
        // flWebBannerBottom comes from the fourth view argument, after the progress bar.
        this.flWebBannerBottom = flWebBannerBottom;
        this.progressBar = progressBar;
        this.titleInclude = titleInclude;
    }

    /**
     * Holds a nested binding object, not a view. It is declared below the constructor, but it is
     * final and gets its value there.
     */
    public final CardBinding4 titleInclude;

}
