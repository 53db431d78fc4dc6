/*
 * Keeps direct references to the views of one layout: a CircleImageView, nine ConstraintLayout
 * rows, an ImageView, a SwitchButton and five TextViews, plus viewTitle, a nested CardBinding4 for
 * an included layout. The abstract constructor passes the component, root and observed-field count
 * to ViewDataBinding, then stores each argument in the public final field of the same name;
 * SettingsPanelBinding fills them from its bound-view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final CircleImageView avatar;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final ConstraintLayout fifthRow;
    public final ConstraintLayout sixthRow;
    public final ConstraintLayout seventhRow;
    public final ConstraintLayout eighthRow;
    public final ConstraintLayout ninthRow;
    public final ImageView icon;
    public final SwitchButton switchButton;
    /**
     * labelOne to labelFive are TextViews that SettingsPanelBinding takes from slots 10, 6, 14, 12
     * and 18.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * The title is a nested binding, not a view; subclasses must register it with setContainedBinding so its changes
     * are seen.
     */
    public final CardBinding4 viewTitle;

    /**
     * Nine ConstraintLayout and five TextView parameters sit in runs of one type, so swapping two
     * within a run still compiles; SettingsPanelBinding passes firstRow as boundViews[16] and
     * secondRow as boundViews[7], not in slot order.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        , ConstraintLayout firstRow
        , ConstraintLayout secondRow
        , ConstraintLayout thirdRow
        , ConstraintLayout fourthRow
        , ConstraintLayout fifthRow
        , ConstraintLayout sixthRow
        , ConstraintLayout seventhRow
        , ConstraintLayout eighthRow
        , ConstraintLayout ninthRow
        , ImageView icon
        , SwitchButton switchButton
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , CardBinding4 viewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.icon = icon;
        this.switchButton = switchButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.viewTitle = viewTitle;
    }

}
