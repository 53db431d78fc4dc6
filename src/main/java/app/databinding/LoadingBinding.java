/*
 * Binding for a layout that includes a title layout. The static setup registers the include at
 * slot 1 and four view ids at slots 2 to 5, and the constructor wires the included binding in as a
 * child with setContainedBinding. Its dirty state spans two objects: hasPendingBindings checks its
 * own flags and then the child's, executeBindings clears its flags and then runs the child, and
 * invalidateAll invalidates both. onFieldChange turns a whole-object change reported for local
 * field 0 into bit 0 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class LoadingBinding extends BaseLoadingBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndex;

    static {
        // the title bar layout is included at binding index 1
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // setIncludes(0, ...) declares the include inside the view at slot 0, the root. The name,
        // index and layout id arrays line up one to one.
        String[] layouts = new String[]{"view_title"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.view_title};
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        viewIdIndex = new SparseIntArray();
        // Slots 2 to 5 hold views; slot 1 is taken by the include and slot 0 by the root.
        viewIdIndex.put(R.id.progress_info, 2);
        viewIdIndex.put(R.id.flInfo, 3);
        viewIdIndex.put(R.id.flBg, 4);
        viewIdIndex.put(R.id.progress_bar, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public LoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in total, the same size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // localFieldCount 1 reserves the single observed slot, index 0, which onFieldChange
        // handles. array[1] is cast to CardBinding4 because mapBindings stores the included
        // binding there, not a view.
        super(bindingComponent, root, 1, (FrameLayout) array[4],
                (FrameLayout) array[3], (ProgressBar) array[5], (FrameLayout) array[2],
                (CardBinding4) array[1]);

        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of titleInclude, which the superclass constructor has
        // already set.
        setContainedBinding(titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only BR._all counts: it sets bit 0 and returns true. Any other field id returns false and
     * leaves the flags alone.
     */
    private boolean markChildDirty(CardBinding4 binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; for example, (0, child, BR._all) yields true, and any
        // other localFieldId yields false.
        switch(localFieldId) {
            case 0:
                return this.markChildDirty((CardBinding4) object, fieldId);
        }
        return false;
    }


    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(titleInclude);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's flags are 0, so the answer comes from the child.
        return titleInclude.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, a different bit from the 0x1 that markChildDirty sets.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds both.
        titleInclude.invalidateAll();
        requestRebind();
    }
}
