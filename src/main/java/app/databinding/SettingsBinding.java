/*
 * Holds final references to the views of a settings-style form: a root ConstraintLayout, two text
 * inputs, two icons, six radio buttons in a group, a RecyclerView and five text views. A subclass
 * passes them once through the constructor, and ViewDataBinding keeps the binding lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final ImageView iconLeft;
    public final ImageView ivTitleRight;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioButton optionFour;
    public final RadioButton optionFive;
    public final RadioButton optionSix;
    public final RadioGroup optionGroup;
    public final RecyclerView list;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView titleText;

    /**
     * The View root goes to ViewDataBinding, while root1 fills the root field. Some parameters are
     * stored under different names: iconRight lands in ivTitleRight and label5 in titleText. The
     * many same-typed radio button and text view parameters must be passed in exactly this order,
     * because swapping them still compiles.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount,
                              ConstraintLayout root1, EditText nameInput, EditText phoneInput, ImageView iconLeft,
                              ImageView iconRight, RadioButton option1, RadioButton option2, RadioButton option3,
                              RadioButton option4, RadioButton option5, RadioButton option6, RadioGroup optionGroup,
                              RecyclerView list, TextView label1, TextView label2, TextView label3,
                              TextView label4, TextView label5) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.iconLeft = iconLeft;
        this.ivTitleRight = iconRight;
        this.optionOne = option1;
        this.optionTwo = option2;
        this.optionThree = option3;
        this.optionFour = option4;
        this.optionFive = option5;
        this.optionSix = option6;
        this.optionGroup = optionGroup;
        this.list = list;
        this.labelOne = label1;
        this.labelTwo = label2;
        this.labelThree = label3;
        this.labelFour = label4;
        this.titleText = label5;
    }
}
