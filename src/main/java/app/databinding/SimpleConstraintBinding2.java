/*
 * Binds a layout made of a single root ConstraintLayout, with no variables, no observed fields and
 * no id map. mapBindings is asked for one slot, the root. The constructor clears the root's tag
 * and links it to this binding. The dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding2 extends BaseViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because no child view needs a slot; only the tagged root is collected.
     */
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout root;

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public SimpleConstraintBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewIdMap));
    }

    private SimpleConstraintBinding2(DataBindingComponent dataBindingComponent, View view,
                                     Object[] bindings) {
        // BaseViewBinding takes no views, so only the root is kept here.
        super(dataBindingComponent, view, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zero flags make hasPendingBindings() false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with 1, then calls requestRebind() outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
