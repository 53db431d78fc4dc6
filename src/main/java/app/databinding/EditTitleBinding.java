/*
 * Holds a text input and a nested CardBinding4 binding for a titled edit layout; the constructor
 * only stores the references a concrete subclass passes, and that subclass owns the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTitleBinding extends ViewDataBinding {
    public final EditText editText;
    public final CardBinding4 titleBinding;

    protected EditTitleBinding(Object bindingComponent, View root, int localFieldCount
            , EditText editText
            , CardBinding4 titleBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.titleBinding = titleBinding;
    }
}
