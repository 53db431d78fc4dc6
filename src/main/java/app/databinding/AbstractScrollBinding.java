/*
 * Keeps final references to a layout with top and bottom LinearLayout rows, a ScrollView, five
 * numbered labels and a divider view. A subclass passes every view once through the protected
 * constructor, after the superclass records the binding component, the root view and the observed
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractScrollBinding extends ViewDataBinding {

    public final LinearLayout topRow;
    public final LinearLayout bottomRow;
    public final ScrollView scrollArea;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final View divider;



    /**
     * The five TextView arguments share one type, so the compiler cannot catch them being passed
     * out of order.
     */
    protected AbstractScrollBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout topRow, LinearLayout bottomRow, ScrollView scrollArea, TextView labelOne, TextView labelTwo, TextView labelThree,
                                    TextView labelFour, TextView labelFive, View divider) {
        super(dataBindingComponent, root, localFieldCount);
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.scrollArea = scrollArea;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.divider = divider;

    }


}
