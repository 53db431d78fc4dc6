/*
 * Abstract binding for a grid of four tiles. Each tile has a RatioFrameLayout, a
 * ShapeableImageView, an outer FrameLayout and three TextViews, all exposed as public final
 * fields. The texts are numbered One to Twelve across the whole grid rather than per tile.
 * GridItemsBinding finds these views by id and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RatioGridBinding extends ViewDataBinding {
  /**
   * The four ratio-sized tile layouts, one per tile.
   */
  public final RatioFrameLayout layoutOne;

  public final RatioFrameLayout layoutTwo;

  public final RatioFrameLayout layoutThree;

  public final RatioFrameLayout layoutFour;

  public final ShapeableImageView imageOne;

  public final ShapeableImageView imageTwo;

  public final ShapeableImageView imageThree;

  public final ShapeableImageView imageFour;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final FrameLayout frameFour;

  /**
   * textOne to textTwelve fill three text rows of four, one text per tile in each row.
   */
  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  /**
   * Arguments are grouped by kind (four layouts, four images, four frames, then twelve texts) and
   * matched by position, so a subclass must keep exactly this order; if two arguments swap, two
   * tiles silently trade views.
   */
  protected RatioGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioFrameLayout layoutOne, RatioFrameLayout layoutTwo, RatioFrameLayout layoutThree,
      RatioFrameLayout layoutFour, ShapeableImageView imageOne, ShapeableImageView imageTwo,
      ShapeableImageView imageThree, ShapeableImageView imageFour, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, TextView textOne,
      TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
  }
}
