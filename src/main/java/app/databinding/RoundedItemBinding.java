/*
 * Binds a layout whose root is a RelativeLayout holding a LinearLayout and two RoundedImageViews;
 * each is found by id and handed to the superclass. With no variables or observed fields,
 * invalidateAll sets the single dirty flag and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class RoundedItemBinding extends AbstractRoundedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rounded_left and rounded_right fill slots 1 and 2 and rounded_center fills slot 3; with
        // the root at slot 0, that makes the 4 slots asked of mapBindings.
        sViewsWithIds.put(R.id.rounded_left, 1);
        sViewsWithIds.put(R.id.rounded_right, 2);
        sViewsWithIds.put(R.id.rounded_center, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RoundedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoundedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the LinearLayout from slot 3 first, then slots 1 and 2 as
        // RoundedImageViews. Those two share a type, so swapping them compiles but swaps the
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due; after invalidateAll the value is 0x1 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
