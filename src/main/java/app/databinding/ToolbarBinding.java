/*
 * Declares the views of a toolbar layout: a close button, three linear layouts, a ratio layout, a
 * relative layout and three text views. The constructor only stores the references a concrete
 * subclass passes; the binding logic lives in that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioLinearLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageButton closeButton;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final RatioLinearLayout ratioLayout;

    public final RelativeLayout relativeLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /**
     * Parameters are grouped by type, so a subclass must pass the layouts and the texts in one,
     * two, three order within each group.
     */
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton
            , LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree
            , RatioLinearLayout ratioLayout, RelativeLayout relativeLayout
            , TextView textOne, TextView textTwo, TextView textThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.ratioLayout = ratioLayout;
        this.relativeLayout = relativeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
