/*
 * Holds a title TextView, a subtitle TextView and a CardBinding4 child binding, all set once in
 * the constructor after the superclass records the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final CardBinding4 titleBinding;



    protected AbstractTitleBinding(Object dataBindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, CardBinding4 titleBinding) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.titleBinding = titleBinding;
    }



}
