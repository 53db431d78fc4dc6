/*
 * Binds a layout whose root is a FrameLayout holding a LinearLayout, an optional included layout
 * and two views with ids that are passed to the superclass. If the included layout is present it
 * gets its own binding through IncludedContentBinding.bind; if not, mboundView2 stays null. No
 * variables or observed fields are declared, so the rebind cycle only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class RecyclerFrameBinding extends AbstractRecyclerFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 come from ids; mapBindings fills slots 1 and 2 without an entry here.
        sViewsWithIds.put(R.id.holder_layout, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final IncludedContentBinding mboundView2;

    public RecyclerFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 4 first as a FrameLayout and slot 3 second as an
        // AutoLoadRecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.games.yikegames.widget.AutoLoadRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is held only in this private field and is not handed to the superclass.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // the included layout may be absent from this configuration
        Object includedView = bindings[2];
        // A null slot leaves mboundView2 null, so any code that reads it must check for null
        // first.
        this.mboundView2 = includedView != null ? IncludedContentBinding.bind((View) includedView) : null;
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
                // 0x1 marks the one pending rebind, and executeBindings resets it to 0.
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
