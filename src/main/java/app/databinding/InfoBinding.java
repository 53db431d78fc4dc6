/*
 * Holds final references to a title TextView, a value TextView and a divider View of one layout,
 * assigned once by a subclass through the constructor, while ViewDataBinding supplies the binding
 * lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    public final View divider;

    protected InfoBinding(Object bindingComponent, View root, int localFieldCount,
                          TextView titleText, TextView valueText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
