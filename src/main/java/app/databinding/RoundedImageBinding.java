/*
 * Abstract binding that holds a LinearLayout root and two RoundedImageViews from one layout, which
 * a subclass finds and passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
  public final LinearLayout llRoot;

  public final RoundedImageView imgFirst;

  public final RoundedImageView imgSecond;

  protected RoundedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, RoundedImageView imgFirst, RoundedImageView imgSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
  }
}
