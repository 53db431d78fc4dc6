/*
 * Abstract ViewDataBinding base holding five TextViews and one plain View, all passed in by a
 * subclass and set once after the superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView actionText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * The only field typed as a plain View rather than a TextView.
     */
    public final View line;

    /**
     * Each argument fills the field of its name.
     */
    protected BaseTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText,
                               TextView actionText, TextView subtitleText, TextView titleText, View line) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.line = line;
    }
}
