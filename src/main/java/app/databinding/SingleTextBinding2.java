/*
 * Holds one final TextView reference for a single-text layout, set once by a subclass through the
 * constructor while ViewDataBinding manages binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  public final TextView titleText;

  protected SingleTextBinding2(
      Object bindingComponent, View root, int localFieldCount, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
