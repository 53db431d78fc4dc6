/*
 * Concrete binding for a FrameLayout root containing a refresh layout, an auto-loading recycler
 * view and a loading page. The public constructor maps the tree into four slots. The private
 * constructor hands slots 3, 2 and 1 to the superclass in its loading page, recycler, refresh
 * order and keeps slot 0. As no variables are declared, the rebind cycle only sets and clears a
 * dirty flag under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.AutoLoadRecyclerView;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadingRecyclerBinding extends RefreshRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 1);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 2);
        VIEWS_WITH_IDS.put(R.id.loading_page, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public LoadingRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {
        // The casts run in reverse slot order because RefreshRecyclerBinding takes the loading
        // page first: slot 3 is loading_page, 2 is recycler_view and 1 is refresh_layout.
        super(bindingComponent, view, 0, (LoadingPage) bindings[3],
                (AutoLoadRecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1; once executeBindings
            // has stored 0, this returns false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
