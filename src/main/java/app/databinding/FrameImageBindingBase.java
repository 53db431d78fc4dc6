/*
 * Data-binding base exposing a frame, an image, a content layout and a title text as public final
 * fields. A subclass passes them in the constructor's order, frame first and title last. The
 * constructor stores them after initialising ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    protected FrameImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout frameLayout, ImageView imageView,
                                    LinearLayout contentLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
