/*
 * Binds a layout with one RecyclerView and no variables or observed fields. mapBindings collects
 * two views: the root at slot 0 and the recycler at slot 1 through viewIdMap. The private
 * constructor passes the recycler to the superclass. The dirty flags only show whether a rebind is
 * pending; executeBindings() changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;

public class RecyclerListBinding extends AbstractListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler, 1);
    }

    private final ConstraintLayout root;

    /**
     * -1 sets all bits, so hasPendingBindings() reports pending work until cleared.
     */
    private long mDirtyFlags = -1;

    public RecyclerListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIdMap));
    }

    private RecyclerListBinding(DataBindingComponent dataBindingComponent, View view,
                                Object[] bindings) {
        // The view at slot 1 must be a RecyclerView, or the cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's binding tag, so the tag is cleared.
        this.root.setTag(null);
        // setRootTag lets this binding be found from the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs.
            this.mDirtyFlags = 0;
        }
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
            // This overwrites the flags with 1 before calling requestRebind().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
