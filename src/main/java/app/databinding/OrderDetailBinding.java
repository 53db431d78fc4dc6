/*
 * Binds an order detail layout that has no data variables. mapBindings collects ten slots; nine
 * views go to the parent constructor by position, and slot 0 becomes the private root. Pending
 * work is tracked only by a dirty flag, which is guarded by the instance lock and cleared by
 * executeBindings without writing any view. invalidateAll marks the flag with 2.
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

public class OrderDetailBinding extends BaseProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9. The count of 10 for mapBindings leaves slot 0 for the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_logo, 1);
        sViewsWithIds.put(R.id.order_detail_head, 2);
        sViewsWithIds.put(R.id.order_detail_score, 3);
        sViewsWithIds.put(R.id.order_detail_notes, 4);
        sViewsWithIds.put(R.id.idText, 5);
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.order_detail_level, 7);
        sViewsWithIds.put(R.id.order_detail_profile, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
    }

    private final ConstraintLayout rootLayout4;
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // Nine views go to the parent by position. Slot 8 (R.id.order_detail_profile) comes first
        // as a ConstraintLayout, slot 2 (R.id.order_detail_head) is the ShapeableImageView, and
        // six TextViews follow in slot order 9, 3, 7, 4, 5, 6.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[8],
                (ImageView) bindings[1],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then records this binding on the root view.
        this.rootLayout4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. hasPendingBindings and executeBindings only
            // compare with 0 or write 0, so the exact nonzero value changes nothing here.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
