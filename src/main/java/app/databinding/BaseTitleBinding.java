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
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final View line;

    /**
     * The tv01 to tv05 arguments fill firstText to fifthText in order, and view01 fills line.
     */
    protected BaseTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView tv01, TextView tv02,
                               TextView tv03, TextView tv04, TextView tv05, View view01) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = tv01;
        this.secondText = tv02;
        this.thirdText = tv03;
        this.fourthText = tv04;
        this.fifthText = tv05;
        this.line = view01;
    }
}
