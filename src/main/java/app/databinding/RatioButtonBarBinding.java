/*
 * Abstract binding that holds a bar layout's back button, bar container, ratio-sized container and
 * title text. A subclass passes them to the constructor in the order btnBack, llBar, llRatio,
 * tvTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioLinearLayout;

public abstract class RatioButtonBarBinding extends ViewDataBinding {
  public final ImageButton btnBack;

  public final LinearLayout llBar;

  public final RatioLinearLayout llRatio;

  public final TextView tvTitle;

  protected RatioButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout llBar, RatioLinearLayout llRatio, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llBar = llBar;
    this.llRatio = llRatio;
    this.tvTitle = tvTitle;
  }
}
