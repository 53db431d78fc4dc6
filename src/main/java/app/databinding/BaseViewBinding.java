/*
 * Abstract data binding base with no view fields; it only forwards its three constructor values to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    protected BaseViewBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
