/*
 * Holds one final title TextView reference for a layout, assigned once by a subclass through the
 * constructor while ViewDataBinding manages binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleText;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
