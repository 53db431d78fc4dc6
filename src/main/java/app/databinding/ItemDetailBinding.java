package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an item-detail bar that a data-binding layout includes; the host binds it straight
 * from the included root view. Nothing inside it is looked up.
 */
public final class ItemDetailBinding implements ViewBinding {
  private final View rootView;

  private ItemDetailBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Wraps the view as given without checking it, so getRoot returns that same view, null included.
   */
  public static ItemDetailBinding bind(View rootView) {
    return new ItemDetailBinding(rootView);
  }
}
