/*
 * Binds a goods item layout and shows the bound GoodsBean's name in priceText. setGoods stores the
 * bean, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings
 * takes a snapshot of the bits and clears them under the lock, then writes the text when either
 * bit is set. The other views are only located by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.games.yikegames.logic.model.GoodsBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.games.yikegames.BR;

import com.games.yikegames.R;

public class GoodsItemBinding3 extends GoodsItemBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

public GoodsItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

private GoodsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageButton)bindings[3], (ShapeableImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[1], (TextView)bindings[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.priceText.setTag(null);
    this.setRootTag(root);
    // invalidateAll replaces the initial -1 with 2 rather than OR-ing into it, so the first pass
    // runs on bit 2 alone.
    this.invalidateAll();
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    GoodsBean goods = this.goods;
    String title = null;
    // Mask 3 covers both bits. After setGoods the flags are 1 and after invalidateAll they are 2,
    // and either gives a nonzero result, so the name is read. A null goods leaves title null.
    if ((dirtyFlags & 3L) != 0L && goods != null) {
      title = goods.getName();
    }

    if ((dirtyFlags & 3L) != 0L) {
      // This still runs when goods is null, so null is passed and the previous item's name is not
      // kept.
      TextViewBindingAdapter.setText(this.priceText, title);
    }

  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  public boolean setVariable(int variableId, Object variable) {
    // Only BR.goods is accepted, and the cast throws ClassCastException if another type is passed
    // under that id. Any other id returns false.
    if (BR.goods == variableId) {
      setGoods((GoodsBean) variable);
      return true;
    }
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setGoods(GoodsBean goods) {
    this.goods = goods;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(BR.goods);
    super.requestRebind();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.goods_item_cover_image, 2);
    sViewsWithIds.put(R.id.goods_item_back_button, 3);
    sViewsWithIds.put(R.id.goods_item_title_text, 4);
    sViewsWithIds.put(R.id.goods_item_sales_text, 5);
  }
}
