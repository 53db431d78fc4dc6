/*
 * Concrete binding for a layout with a title, an image and two RecyclerViews. Five views found by
 * id go to AbstractListBinding, and the root ConstraintLayout stays in rootLayout2. With no
 * variables, the rest is bookkeeping of dirtyFlags between invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;

public class ListScreenBinding extends AbstractListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 1 to 5 hold the five ids, and slot 0 is the root.
        viewIdIndex.put(R.id.content, 1);
        viewIdIndex.put(R.id.mTitle, 2);
        viewIdIndex.put(R.id.mIv, 3);
        viewIdIndex.put(R.id.mPager1, 4);
        viewIdIndex.put(R.id.mPager2, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout2;

    public ListScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Argument order follows the parent, so slot 5 (the mPager2 id) comes before slot 4 (the
        // mPager1 id). Both are cast to RecyclerView, so swapping them would hand each list to the
        // other field.
        super(bindingComponent, root, 0, (ConstraintLayout) array[1],
                (ImageView) array[3], (RecyclerView) array[5], (RecyclerView) array[4],
                (TextView) array[2]);
        this.dirtyFlags = -1;
        // Kept locally. Its tag is cleared before setRootTag binds this object to root.
        this.rootLayout2 = (ConstraintLayout) array[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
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
     * Only resets dirtyFlags to 0; no view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Nonzero flags mean true; zero means false.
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
     * Sets bit 0 before requesting a rebind, so the pending check sees work.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
