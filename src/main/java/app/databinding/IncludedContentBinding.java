package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included content block included in a data-binding layout; the host binds it straight from the
 * included root view. Nothing inside it is looked up.
 */
public final class IncludedContentBinding implements ViewBinding {
  private final View rootView;

  private IncludedContentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No lookup and no null check: getRoot returns exactly the view passed in, even null.
   */
  public static IncludedContentBinding bind(View rootView) {
    return new IncludedContentBinding(rootView);
  }
}
