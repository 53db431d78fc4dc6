package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with only a root and no mapped IDs or includes.
 */
public class SimpleConstraintBinding2 extends BaseViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no ID map and an array size of 1, only the root at slot 0 is collected.
     */
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout root;

    /**
     * -1 sets every bit, so v() is true until m() runs.
     */
    private long mDirtyFlags = -1;

    public SimpleConstraintBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.z(dataBindingComponent, view, 1, includes, viewIdMap));
    }

    private SimpleConstraintBinding2(DataBindingComponent dataBindingComponent, View view,
                                     Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        F(view);
        w();
    }

    @Override
    protected boolean A(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void m() {
        synchronized (this) {
            // Zero flags make v() false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean v() {
        // Unlike the other bindings, the whole check runs inside the lock, which gives the same
        // result.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void w() {
        synchronized (this) {
            // This replaces the flags with 1, then calls D() outside the lock.
            this.mDirtyFlags = 1;
        }
        D();
    }
}
