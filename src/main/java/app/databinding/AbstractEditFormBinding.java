/*
 * Keeps direct references to the views of a form with two text inputs, two icons, five rows and
 * four labels as public final fields, so callers read input and attach listeners without searching
 * the view tree. A concrete subclass finds the views and passes them to the protected constructor,
 * which forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditFormBinding extends ViewDataBinding {
    @NonNull
   public final android.widget.EditText usernameInput;
    @NonNull
   public final android.widget.EditText passwordInput;
    @NonNull
   public final android.widget.ImageView clearIcon;
    @NonNull
   public final android.widget.ImageView toggleIcon;
    @NonNull
   public final android.widget.LinearLayout rowOne;
    @NonNull
   public final android.widget.LinearLayout rowTwo;
    @NonNull
   public final android.widget.LinearLayout rowThree;
    @NonNull
   public final android.widget.LinearLayout rowFour;
    @NonNull
   public final android.widget.LinearLayout rowFive;
    @NonNull
   public final android.widget.TextView labelOne;
    @NonNull
   public final android.widget.TextView labelTwo;
    @NonNull
   public final android.widget.TextView labelThree;
    @NonNull
   public final android.widget.TextView labelFour;


   /**
    * Several parameters share a type, such as the five LinearLayouts and the four TextViews, so a
    * subclass call that swaps two of them still compiles but puts the wrong view in a field; the
    * subclass must pass them in exactly this order.
    */
   protected AbstractEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText usernameInput
        , android.widget.EditText passwordInput
        , android.widget.ImageView clearIcon
        , android.widget.ImageView toggleIcon
        , android.widget.LinearLayout rowOne
        , android.widget.LinearLayout rowTwo
        , android.widget.LinearLayout rowThree
        , android.widget.LinearLayout rowFour
        , android.widget.LinearLayout rowFive
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.usernameInput = usernameInput;
         this.passwordInput = passwordInput;
         this.clearIcon = clearIcon;
         this.toggleIcon = toggleIcon;
         this.rowOne = rowOne;
         this.rowTwo = rowTwo;
         this.rowThree = rowThree;
         this.rowFour = rowFour;
         this.rowFive = rowFive;
         this.labelOne = labelOne;
         this.labelTwo = labelTwo;
         this.labelThree = labelThree;
         this.labelFour = labelFour;
   }

}
