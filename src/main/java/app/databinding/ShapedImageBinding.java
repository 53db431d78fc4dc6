/*
 * Binds a layout with two images, three text rows and a row_exit view, and no variables or
 * observed fields. mapBindings collects seven views: the root at slot 0 and the rest through
 * viewIdMap. The private constructor then casts them for the superclass. The dirty flag only
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapedImageBinding extends AbstractProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * For example, app_img fills slot 2 and goes first to the superclass as a ShapeableImageView,
     * while big_img at slot 1 goes second as a plain ImageView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.big_img, 1);
        viewIdMap.put(R.id.app_img, 2);
        viewIdMap.put(R.id.row_name, 3);
        viewIdMap.put(R.id.row_info, 4);
        viewIdMap.put(R.id.row_sub, 5);
        viewIdMap.put(R.id.row_exit, 6);

    }

    private final ConstraintLayout root;

    /**
     * -1 marks every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public ShapedImageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    private ShapedImageBinding(DataBindingComponent dataBindingComponent, View view,
                               Object[] bindings) {
        // row_info at slot 4 is passed before row_name at slot 3. The casts must match the
        // layout's view types, or ClassCastException follows.
        super(dataBindingComponent, view, 0, (ShapeableImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared flags make hasPendingBindings() return false.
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
            // Overwrites the flags with 1, then asks for executeBindings() to run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
