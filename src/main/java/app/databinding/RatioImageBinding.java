/*
 * Binding for a FrameLayout root holding a RatioImageView and a TextView. The two ids take slots 1
 * and 2, and the constructor passes those views to AbstractRatioImageBinding. dirtyFlags then
 * records whether the empty binding pass still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioImageView;

public class RatioImageBinding extends AbstractRatioImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 belongs to the root.
        viewIdIndex.put(R.id.image, 1);
        viewIdIndex.put(R.id.tag, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    public RatioImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndex));
    }

    private RatioImageBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot 1 must be a RatioImageView and slot 2 a TextView, or the casts throw.
        super(bindingComponent, root, 0, (RatioImageView) array[1], (TextView) array[2]);
        this.dirtyFlags = -1;
        // The root is kept here. Its tag is cleared before setRootTag links this binding to root.
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables to accept.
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
     * Nonzero means a pass is pending.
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
     * Bit 0 is set, then a rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
