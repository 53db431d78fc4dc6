/*
 * Holds final references to a title, a value and a hint TextView of one layout, passed once by a
 * subclass. Since all three share a type, the argument order decides which field each view fills.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    public final TextView hintText;

    protected StatsBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView titleText, TextView valueText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
