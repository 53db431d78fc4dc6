/*
 * Binds a layout of eight views: a root RelativeLayout at slot 0 and seven views found by ID at
 * slots 1 to 7, cast to the types CardBinding expects and passed in its parameter order. No
 * variables or observed fields exist, so setVariable rejects every id, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class RatioCardBinding extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // Slot numbers do not follow argument order: card_text_one maps to 6 and card_text_two to
        // 5, so the constructor passes boundViews[6] before boundViews[5].
        viewsWithIds = new SparseIntArray();
                viewsWithIds.put(R.id.image_layout, 1);

                viewsWithIds.put(R.id.image_one, 2);

                viewsWithIds.put(R.id.image_root, 3);

                viewsWithIds.put(R.id.card_image_two, 4);

                viewsWithIds.put(R.id.card_text_two, 5);

                viewsWithIds.put(R.id.card_text_one, 6);

                viewsWithIds.put(R.id.card_text_three, 7);
    }

    public RatioCardBinding(DataBindingComponent bindingComponent, View root) {
        // Count 8 is the root plus the seven IDs in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private RatioCardBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.games.yikegames.widget.ratio.RatioFrameLayout) boundViews[1]
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[2]
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[3]
            , (android.widget.RelativeLayout) boundViews[0]
            , (android.widget.TextView) boundViews[6]
            , (android.widget.TextView) boundViews[5]
            , (android.widget.TextView) boundViews[7]
            );
        // -1 marks everything pending; invalidateAll at the end narrows it to 1.
        this.mDirtyFlags = -1L;
        
        // toolbarLayout is inherited from CardBinding; its tag is cleared before setRootTag
        // records this binding on root.
        this.toolbarLayout.setTag(null);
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
