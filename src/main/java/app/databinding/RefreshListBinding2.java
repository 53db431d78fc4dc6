/*
 * Maps a four-slot layout of a refresh container, a recycler and a loading page under a linear
 * root onto the LoadingListBinding2 fields. No variables are bound and there are no observed
 * fields, so a single dirty bit set by invalidateAll marks the first pass as pending, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends LoadingListBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refreshLayout, 1);
        viewIds.put(R.id.recyclerView, 2);
        viewIds.put(R.id.loadingPage, 3);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] b) {
        // Views go to the superclass in reverse slot order: the loading page (slot 3), the
        // recycler (slot 2), then the refresh layout (slot 1).
        super(bindingComponent, root, 0
                , (LoadingPage) b[3]
                , (RecyclerView) b[2]
                , (SmartRefreshLayout) b[1]
        );
        this.rootLayout = (LinearLayout) b[0];
        // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
