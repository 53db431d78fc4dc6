/*
 * Abstract data-binding base holding two TextViews and a divider View. The constructor takes
 * title, subtitle and divider in that order and assigns each to its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    public final View divider;


    protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 final TextView titleText, final TextView subtitleText, final View divider) {
    super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    
}
