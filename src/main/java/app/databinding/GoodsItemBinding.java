/*
 * Binds one GoodsBean to an item layout on top of GoodsItemBinding4, which receives five views
 * from slots 0, 2, 4, 1 and 3 and holds the mGoods field written here. setGoods stores the bean,
 * sets dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and, when either is set, copies the
 * goods name into title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.games.yikegames.R;
import com.games.yikegames.logic.model.GoodsBean;
import com.games.yikegames.BR;

public class GoodsItemBinding extends GoodsItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by these ids; slots 0 and 1 are found by binding tag.
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.PriceText, 3);
        sViewsWithIds.put(R.id.goodsDiscountText, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.games.yikegames.widget.ratio.RatioRelativeLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // rootLayout and title are inherited fields, already set by the super call above.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.goods == variableId) {
            // A value of another type fails the cast with ClassCastException; other ids return
            // false.
            setGoods((GoodsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGoods(GoodsBean goods) {
        this.mGoods = goods;
        synchronized (this) {
            // The bit is ORed in, so a pending 0x2 is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setGoods arriving afterwards sets 0x1
        // again and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsBean goods = mGoods;
        java.lang.String goodsName = null;

        // Example: flags of 0x2 after construction plus 0x1 from setGoods give 0x3, which is
        // nonzero under the mask, so the name is read; with flags at 0 the title is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null goods leaves goodsName null, and that null is what the title receives.
            if (goods != null) {
                // read goods.name
                goodsName = goods.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, goodsName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
