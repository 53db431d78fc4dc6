/*
 * Abstract binding holding one TextView: the constructor forwards component, root and
 * observed-field count to ViewDataBinding, then stores its label argument as labelText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelItemBinding extends ViewDataBinding {

    public final TextView labelText;

    protected LabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = label;
    }

}
