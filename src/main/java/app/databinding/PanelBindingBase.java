/*
 * Data-binding base exposing ten panel views as public final fields: two image buttons, two image
 * views, three linear layouts and three text views. A subclass passes them to the protected
 * constructor. The constructor initialises ViewDataBinding and then stores each argument in the
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameters of the same type sit next to each other, so swapping two still compiles; a
     * subclass's casts depend on this exact order.
     */
    protected PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton firstButton, ImageButton secondButton, ImageView firstIcon,
                               ImageView secondIcon, LinearLayout firstLayout,
                               LinearLayout secondLayout, LinearLayout thirdLayout,
                               TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
