package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the title bar: five labels and a divider line.
 */
public abstract class BaseTitleBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView actionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View line;

    /**
     * The tv01 to tv05 arguments fill firstText, secondText, actionText, subtitleText and titleText
     * in order, and view01 fills line.
     */
    protected BaseTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView tv01, TextView tv02,
                               TextView tv03, TextView tv04, TextView tv05, View view01) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = tv01;
        this.secondText = tv02;
        this.actionText = tv03;
        this.subtitleText = tv04;
        this.titleText = tv05;
        this.line = view01;
    }
}
