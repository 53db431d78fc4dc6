/*
 * Binds a layout whose only bound view is its root, a ShapeableImageView handed to
 * ShapeImageBindingBase as ivDetailImg. It has no variables and observes nothing, so setVariable
 * rejects every id and executeBindings just clears the dirty flag. hasPendingBindings is true from
 * construction, or after invalidateAll sets the flag to 1 and requests a rebind, until that pass
 * runs and resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvatarBinding extends ShapeImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of 1 and no include or ID tables, mapBindings returns a one-element array
        // holding the root at index 0, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[0]
            );
        this.mDirtyFlags = -1L;
        
        // The root is the image itself, so its tag is cleared through ivDetailImg.
        this.ivDetailImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
