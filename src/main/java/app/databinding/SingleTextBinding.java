/*
 * Binding for a LinearLayout root and one TextView at slot 1, which is passed to
 * AbstractTextBinding. dirtyFlags tracks whether the empty binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class SingleTextBinding extends AbstractTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // The only mapped id; slot 0 is the root.
        viewIdIndex.put(R.id.mTv, 1);
    }

    /**
     * Nonzero while a pass is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public SingleTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndex));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot 1 must be a TextView, or the cast throws.
        super(bindingComponent, root, 0, (TextView) array[1]);
        this.dirtyFlags = -1;
        // The root is kept locally. Its tag is cleared, then setRootTag ties this binding to root.
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears dirtyFlags.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * For example, 0x1 gives true and 0 gives false.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean dirty;
            if (dirtyFlags != 0L) {
                dirty = true;
            } else {
                dirty = false;
            }
            return dirty;
        }
    }

    /**
     * Sets bit 0, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
