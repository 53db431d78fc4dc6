/*
 * Binds the product card layout to ProductCardBaseBinding. mapBindings collects eleven slots, and
 * all of them, slot 0 included, go to the parent constructor. Unlike the other bindings here, this
 * class keeps no root field and reaches the root through the inherited rootLayout. The dirty flag,
 * guarded by the instance lock, only records whether executeBindings still has to run, and that
 * method writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class ProductCardBinding extends ProductCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids map to slots 1 to 10. The count of 11 given to mapBindings keeps slot 0 for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ayButton, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
        sViewsWithIds.put(R.id.product_card_price_text, 3);
        sViewsWithIds.put(R.id.product_card_ratio_frame, 4);
        sViewsWithIds.put(R.id.order_detail_head, 5);
        sViewsWithIds.put(R.id.priceText, 6);
        sViewsWithIds.put(R.id.order_detail_score, 7);
        sViewsWithIds.put(R.id.salesText, 8);
        sViewsWithIds.put(R.id.order_detail_level, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
    }

    private long mDirtyFlags = -1L;

    public ProductCardBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // Slot 0, the root, is passed straight to the parent as rootLayout, which is why this
        // class needs no root field of its own. Ids and parent fields do not line up by name: slot
        // 5 (R.id.order_detail_head) becomes coverImage, and slot 7 (R.id.order_detail_score)
        // becomes nameText.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (ShapeableImageView) bindings[5],
                (ImageView) bindings[2],
                (RatioFrameLayout) bindings[4],
                (RelativeLayout) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[10]);
        // Uses the inherited rootLayout, set by the super call above, to clear the root's layout
        // tag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
