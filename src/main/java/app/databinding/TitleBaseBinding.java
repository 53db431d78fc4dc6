/*
 * Holds one nested CardBinding4 binding for a titled layout; the constructor stores the reference
 * a subclass passes and adds no other state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final CardBinding4 titleBinding;

    protected TitleBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CardBinding4 titleBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = titleBinding;
    }
}
