/*
 * Binds a layout of five views: a root FrameLayout, kept here as mboundView0 because the base
 * class has no field for it, and four views found by ID that go to RefreshListBindingBase. The
 * binding has no variables or observed fields, so its only state is the dirty flag that
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class RefreshListBinding extends RefreshListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    
    /**
     * This root FrameLayout at slot 0 is a different view from container, the FrameLayout found by
     * R.id.container at slot 3.
     */
    private final FrameLayout mboundView0;

    static {
        includedLayouts = null;
        // IDs take slots 1 to 4, and the constructor passes them as 3, 4, 2, 1 to match the base
        // parameters container, loadingPage, recyclerView, refreshLayout.
        viewsWithIds = new SparseIntArray();
                viewsWithIds.put(R.id.refresh_layout, 1);

                viewsWithIds.put(R.id.recycler_view, 2);

                viewsWithIds.put(R.id.container, 3);

                viewsWithIds.put(R.id.loading_page, 4);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Field count 0: no observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) boundViews[3]
            , (com.games.yikegames.widget.load.LoadingPage) boundViews[4]
            , (com.games.yikegames.widget.AutoLoadRecyclerView) boundViews[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) boundViews[1]
            );
        // -1 stays only until invalidateAll below sets 1.
        this.mDirtyFlags = -1L;
        
        this.mboundView0 = (android.widget.FrameLayout) boundViews[0];
        this.mboundView0.setTag(null);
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
