/*
 * Binds a layout of one ShapeableImageView and one title TextView inside a root ConstraintLayout,
 * with no variables or observed fields. mapBindings collects three views: the root at slot 0 from
 * its tag, and the image and title at slots 1 and 2 through viewIdMap. The private constructor
 * passes all three to ImageTextBaseBinding. The dirty flag only records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapedImageTextBinding extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    static {
        includes = null;

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.title_text, 2);

    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public ShapedImageTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewIdMap));
    }

    private ShapedImageTextBinding(DataBindingComponent dataBindingComponent, View view,
                                   Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (TextView) bindings[2]);

        // root is the superclass field set from slot 0; its binding tag has already been read, so
        // it is cleared.
        this.root.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings() return false; no views are updated.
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
            // This overwrites the flags with 1 before requestRebind().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
