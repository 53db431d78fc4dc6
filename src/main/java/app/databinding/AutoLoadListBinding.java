/*
 * Binds a six-slot view tree. ViewDataBinding.mapBindings fills an array from the root, and the
 * private constructor hands slots 5, 4 and 3 to the AbstractRecyclerBinding constructor. It keeps
 * slots 0 and 1 itself, plus an optional binding built from slot 2. No variables are accepted and
 * executeBindings only clears mDirtyFlags, so the dirty state matters only to hasPendingBindings.
 * The constructor must end with invalidateAll so that a first pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class AutoLoadListBinding extends AbstractRecyclerBinding {

    /**
     * Null, so the mapper builds no include binding of its own; slot 2 arrives as whatever view
     * its binding tag finds, or stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots for views found by id rather than by binding tag; every
        // slot number here must stay below the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootFrame, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.emptyFrame, 5);
    }
    private final FrameLayout rootFrame;
    private final LinearLayout listLayout;
    private final ItemDetailBinding includedBinding;
    /**
     * Starts with all bits set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 1 and executeBindings later clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public AutoLoadListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AutoLoadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (com.games.yikegames.widget.AutoLoadRecyclerView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the mapper used to find this view; slots 0 and 1 are found by
        // tag, while the id-mapped slots 3 to 5 need no clearing.
        this.rootFrame.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        Object includedView = bindings[2];
        // Slot 2 is optional: when the mapper found no view for it, includedBinding stays null, so
        // any code that uses it must check for null.
        this.includedBinding = (includedView != null) ? ItemDetailBinding.bind((android.view.View) includedView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever taken by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, under the same lock that hasPendingBindings and invalidateAll
            // use.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
