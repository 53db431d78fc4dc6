/*
 * Data-binding base for a layout with one exposed ImageView; a subclass passes the view in, and
 * the constructor stores it after initialising ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
