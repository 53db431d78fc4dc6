/*
 * Binds a layout that includes view_title above a RecyclerView. mapBindings fills four slots: the
 * root LinearLayout at 0, the FrameLayout holding the include at 1, the include's CardBinding4 at
 * 2 and the recycler at 3. The include is registered as a contained binding and watched as local
 * field 0. Its changes, invalidation, pending state and execution are therefore tied to this
 * binding's own dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class RecyclerTitledBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    static {
        // Four slots in total. setIncludes records that the view at slot 1 contains the include
        // tagged view_title, and that the include's binding goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_list, 3);
    }

    private final FrameLayout contentFrame;

    private final LinearLayout container;

    /**
     * Bit value 1 marks a change reported by the title include, and bit value 2 marks a full
     * invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public RecyclerTitledBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIdMap));
    }

    private RecyclerTitledBinding(DataBindingComponent dataBindingComponent, View view,
                                  Object[] bindings) {
        // The 1 declares one observed local field, the title include, which onFieldChange sees as
        // index 0.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[3], (CardBinding4) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // Registering the include as contained ties its rebinds to this binding.
        setContainedBinding(this.titleInclude);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                return onTitleChanged((CardBinding4) obj, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs the include's pending bindings after this binding's own flags have been cleared.
        ViewDataBinding.executeBindingsOn(this.titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the include counts as pending here too, even when this binding's
        // flags are zero.
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The include is invalidated as well, so a full rebind also refreshes the title.
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    private boolean onTitleChanged(CardBinding4 title, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; any specific field id
        // returns false without setting a flag.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
