/*
 * Binds a ConstraintLayout root that holds a RecyclerView and an included title layout; the
 * title's own binding becomes a child of this one through setContainedBinding. A change reported
 * for local field 0 is treated as a change in that child: it sets flag 0x1 and, by returning true,
 * triggers a rebind. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * child, which keeps the two bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class RecyclerTitleBinding extends AbstractRecyclerTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in total; setIncludes says the view_title layout is included inside
        // the root at slot 0 and that its binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"view_title"}
            , new int[] {1}
            , new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the RecyclerView found by id, which leaves slot 1 for the included title.
        sViewsWithIds.put(R.id.title_recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.databinding.CardBinding4) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedTitle);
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
        // A pending change in the included title also counts as pending here, even when this
        // binding's own flags are clear.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.databinding.CardBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(app.databinding.CardBinding4 Title, int fieldId) {
        switch (fieldId) {
            // BR._all means any property of the child may have changed; setting 0x1 and returning
            // true marks this binding dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets flag 1 (0x2), then invalidates the child as well, so both rebind on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
