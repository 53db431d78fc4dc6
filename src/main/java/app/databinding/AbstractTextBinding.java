/*
 * Keeps a single TextView as a public final field, set by the protected constructor after
 * ViewDataBinding is built from the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    @NonNull
   public final android.widget.TextView titleText;


   protected AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.titleText = titleText;
   }

}
