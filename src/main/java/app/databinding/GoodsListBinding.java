/*
 * Binds a list layout that has no data variables. mapBindings fills seven slots; six of them go to
 * the parent constructor by position and slot 0 becomes the private root. A dirty flag, guarded by
 * the instance lock, only records whether a rebind is pending, and executeBindings clears it
 * without touching any view.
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
import com.games.yikegames.widget.AutoLoadRecyclerView;

public class GoodsListBinding extends BaseListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6. The count of 7 given to mapBindings leaves slot 0 for the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerFrame, 1);
        sViewsWithIds.put(R.id.goods_list_title, 2);
        sViewsWithIds.put(R.id.goods_list_text, 3);
        sViewsWithIds.put(R.id.goods_list_avatar, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.home_page_recycler_view, 6);
    }

    private final ConstraintLayout rootLayout3;
    private long mDirtyFlags = -1L;

    public GoodsListBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
    }

    private GoodsListBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // Views are matched to the parent's parameters by position. Slot 6, registered under
        // R.id.home_page_recycler_view, is cast to AutoLoadRecyclerView, and slot 1
        // (R.id.headerFrame) to ConstraintLayout; a view of another type in either slot throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[4],
                (AutoLoadRecyclerView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then records this binding on the root view.
        this.rootLayout3.setTag(null);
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
            // Only clears the pending flag; no view property is written, because this binding has
            // no variables and observes no fields.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
