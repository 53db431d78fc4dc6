package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading screen; it also keeps a binding for the included title layout.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {

    public final FrameLayout bottomFrame;
    public final FrameLayout flWebBannerTop;
    public final FrameLayout flWebBannerBottom;
    public final ProgressBar progressBar;

    protected BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout fl01, FrameLayout fl02, ProgressBar iv01, FrameLayout fl03, CardBinding4 includedHead) {
        super(bindingComponent, root, localFieldCount);
        this.bottomFrame = fl01;
        this.flWebBannerTop = fl02;
        // flWebBannerBottom comes from the fourth view argument, after the progress bar.
        this.flWebBannerBottom = fl03;
        this.progressBar = iv01;
        this.titleInclude = includedHead;
    }

    public final CardBinding4 titleInclude;

}
