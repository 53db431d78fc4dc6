/*
 * Binds a layout of five views, a root FrameLayout and four views found by ID, and hands the four
 * to PhotoGridBindingBase. The root has no field in the base class, so it is kept here as
 * mboundView0. Nothing is bound dynamically: setVariable rejects every id and executeBindings only
 * clears the dirty flag that invalidateAll set to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class PhotoPickerBinding extends PhotoGridBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    
    private final FrameLayout mboundView0;

    static {
        includedLayouts = null;
        // Maps each view ID to its slot in the array mapBindings returns; slot 0 is the root, so
        // the four IDs take 1 to 4, giving the count of 5. For example R.id.grid_view maps to 4,
        // so boundViews[4] is the GridView.
        viewsWithIds = new SparseIntArray();
                viewsWithIds.put(R.id.image, 1);

                viewsWithIds.put(R.id.title_text, 2);

                viewsWithIds.put(R.id.image_button, 3);

                viewsWithIds.put(R.id.grid_view, 4);
    }

    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Field count 0: no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.GridView) boundViews[4]
            , (android.widget.ImageButton) boundViews[3]
            , (com.makeramen.roundedimageview.RoundedImageView) boundViews[1]
            , (android.widget.TextView) boundViews[2]
            );
        // -1 counts as pending until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        
        this.mboundView0 = (android.widget.FrameLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
