/*
 * Binds a layout whose only bound view is its root FrameLayout, passed to FrameBindingBase as
 * container. It declares no variables or observed fields, so the binding cycle is only
 * bookkeeping: invalidateAll sets the dirty flag to 1 and requests a rebind, and executeBindings
 * resets it to 0, which is the value hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends FrameBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) boundViews[0]
            );
        // -1 marks every bit dirty; invalidateAll at the end of the constructor then narrows it to
        // 1.
        this.mDirtyFlags = -1L;
        
        // Clears the root's tag, which mapBindings read to place it at index 0, before setRootTag
        // records this binding on the same root view.
        this.container.setTag(null);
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
