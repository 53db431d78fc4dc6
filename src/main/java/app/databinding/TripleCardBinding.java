/*
 * Binds a layout of twelve slots to ThreeImageBinding: a root FrameLayout and a LinearLayout kept
 * here because the base takes neither, a child view at slot 2 wrapped in its own
 * ItemDetailBinding, and nine views found by ID forming three groups of a LinearLayout, a
 * ShapeableImageView and a TextView. With no variables or observed fields, the only state is the
 * dirty flag that invalidateAll sets to 1 and executeBindings clears; both methods and
 * hasPendingBindings use that flag alone, never mboundView2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class TripleCardBinding extends ThreeImageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    
    private final app.databinding.ItemDetailBinding mboundView2;
    static {
        includedLayouts = null;
        // IDs take slots 3 to 11 in groups of three, item, image and text, so the first group is
        // 3, 4, 5, the second 6, 7, 8 and the third 9, 10, 11.
        viewsWithIds = new SparseIntArray();
                viewsWithIds.put(R.id.item_one, 3);

                viewsWithIds.put(R.id.image_one, 4);

                viewsWithIds.put(R.id.text_one, 5);

                viewsWithIds.put(R.id.item_two, 6);

                viewsWithIds.put(R.id.image_two, 7);

                viewsWithIds.put(R.id.text_two, 8);

                viewsWithIds.put(R.id.item_three, 9);

                viewsWithIds.put(R.id.image_three, 10);

                viewsWithIds.put(R.id.text_three, 11);
    }

    public TripleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private TripleCardBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // The base expects the three images first, then the three items, then the three texts, so
        // slots go in as 4, 7, 10, then 3, 6, 9, then 5, 8, 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[4]
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[7]
            , (com.google.android.material.imageview.ShapeableImageView) boundViews[10]
            , (android.widget.LinearLayout) boundViews[3]
            , (android.widget.LinearLayout) boundViews[6]
            , (android.widget.LinearLayout) boundViews[9]
            , (android.widget.TextView) boundViews[5]
            , (android.widget.TextView) boundViews[8]
            , (android.widget.TextView) boundViews[11]
            );
        this.mDirtyFlags = -1L;
        
        this.mboundView0 = (android.widget.FrameLayout) boundViews[0];
        this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.LinearLayout) boundViews[1];
        this.mboundView1.setTag(null);
        // The child slot is not listed in an include table, so it is taken as a plain View that
        // may be absent; when it is null, mboundView2 stays null.
        Object includedView = boundViews[2];
        // The child is bound straight from its view and not registered with setContainedBinding, so its changes
        // never reach onFieldChange.
        this.mboundView2 = (includedView != null)? ItemDetailBinding.bind((View)
        includedView):null;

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
