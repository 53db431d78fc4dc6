/*
 * Abstract binding that holds a popup layout's ratio-sized root, cover image and icon, plus a
 * PopupBean field that subclasses work with.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.PopupBean;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PopupBinding extends ViewDataBinding {
  public final RatioRelativeLayout layoutRoot;

  public final ShapeableImageView ivCover;

  public final ImageView ivIcon;

  protected PopupBean mPopup;

  protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioRelativeLayout layoutRoot, ShapeableImageView ivCover, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
  }

  /**
   * Each subclass decides how the bean reaches the views.
   */
  public abstract void setPopup(PopupBean popup);
}
