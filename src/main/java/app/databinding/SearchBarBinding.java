/*
 * Binds a small layout with a FrameLayout root and no data variables. mapBindings collects three
 * slots, slots 1 and 2 go to SearchBarBaseBinding, and slot 0 is kept as the root. The dirty flag,
 * guarded by the instance lock, only marks whether executeBindings still has to run, and that
 * method writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.HackyProblematicViewGroup;

public class SearchBarBinding extends SearchBarBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.searchLayout maps to slot 1 and R.id.searchHint to slot 2. mapBindings is told to use 3
     * slots so that slot 0 can hold the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.searchHint, 2);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SearchBarBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // Slot 1 becomes the container pager and slot 2 the label text.
        super(bindingComponent, root, 0,
                (HackyProblematicViewGroup) bindings[1],
                (TextView) bindings[2]);
        // Slot 0 must hold a FrameLayout; otherwise this cast throws ClassCastException before the
        // tag is cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, which tells the caller that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
