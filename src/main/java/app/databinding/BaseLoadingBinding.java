package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading screen; it also keeps a binding for the included title layout.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {

    public final FrameLayout flAlpha;
    public final FrameLayout flAvatar;
    public final FrameLayout flBg;
    public final ProgressBar progressBar;

    protected BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout fl01, FrameLayout fl02, ProgressBar iv01, FrameLayout fl03, CardBinding4 includedHead) {
        super(bindingComponent, root, localFieldCount);
        this.flAlpha = fl01;
        this.flAvatar = fl02;
        // flBg comes from the fourth view argument, after the progress bar.
        this.flBg = fl03;
        this.progressBar = iv01;
        this.includeHead = includedHead;
    }

    public final CardBinding4 includeHead;

}
