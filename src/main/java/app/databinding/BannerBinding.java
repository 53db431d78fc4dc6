/*
 * Abstract binding that holds a layout's Banner and its RectangleIndicator as public final fields,
 * which a subclass finds in the view tree and passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class BannerBinding extends ViewDataBinding {
  public final Banner banner;

  public final RectangleIndicator indicator;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RectangleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
  }
}
