/*
 * Binds a layout whose root is a FrameLayout holding a refresh container, a recycler view and a
 * loading page; each is found by id and passed to the superclass as a field. No variables or
 * observed fields are declared, so the rebind cycle started by invalidateAll only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class LoadingListBinding extends AbstractLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are filled in this order by id; the constructor passes them to the
        // superclass in reverse order, 3, 2, 1.
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_page, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoadingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the LoadingPage first, then the AutoLoadRecyclerView, then the
        // SmartRefreshLayout, so slot 3 comes first here. If a view is not an instance of its cast
        // class, building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.games.yikegames.widget.load.LoadingPage) bindings[3]
            , (com.games.yikegames.widget.AutoLoadRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no field is observed and no change
        // notice can reach a case here.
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
