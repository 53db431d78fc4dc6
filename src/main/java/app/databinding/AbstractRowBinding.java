/*
 * Keeps final references to two LinearLayout rows, three labels and a divider view, assigned once
 * by the constructor after the superclass records the root and the observed field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowBinding extends ViewDataBinding {

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView firstLabel;
    public final View divider;
    public final TextView secondLabel;
    public final TextView thirdLabel;


    /**
     * The divider is the last argument even though its field sits between the first and second
     * labels, so callers must follow this argument order.
     */
    protected AbstractRowBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout firstRow, LinearLayout secondRow,  TextView firstLabel, TextView secondLabel, TextView thirdLabel, View divider) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.divider = divider;

    }


}
