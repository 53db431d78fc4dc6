/*
 * Binds a detail screen whose root is a CoordinatorLayout with twenty-one child views that have
 * ids, and hands those views to the superclass so screen code can reach each one through a field.
 * mapBindings fills one slot per id from sViewsWithIds, and the private constructor casts each
 * slot to the view class the superclass expects. The layout has no variables or observed fields,
 * so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class DetailScreenBinding extends AbstractCoordinatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 21; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_card, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
        sViewsWithIds.put(R.id.more_button, 7);
        sViewsWithIds.put(R.id.icon_layout, 8);
        sViewsWithIds.put(R.id.star_icon, 9);
        sViewsWithIds.put(R.id.tag_recycler, 10);
        sViewsWithIds.put(R.id.heart_icon, 11);
        sViewsWithIds.put(R.id.cover_image, 12);
        sViewsWithIds.put(R.id.camera_count, 13);
        sViewsWithIds.put(R.id.progress_layout, 14);
        sViewsWithIds.put(R.id.difficulty_progress, 15);
        sViewsWithIds.put(R.id.ingredient_recycler, 16);
        sViewsWithIds.put(R.id.step_recycler, 17);
        sViewsWithIds.put(R.id.recommend_recycler, 18);
        sViewsWithIds.put(R.id.favor_count, 19);
        sViewsWithIds.put(R.id.rating_count, 20);
        sViewsWithIds.put(R.id.goods_title, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DetailScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 22 covers slots 0 to 21, so it has to grow with any id added beyond slot
        // 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5
        // holds the view whose id is scroll_view; it is the twelfth argument and is cast to
        // NestedScrollView. A cast to a class the view is not an instance of throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.games.yikegames.widget.ratio.RatioFrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.games.yikegames.widget.RoundedCornerProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The CoordinatorLayout root stays private in mboundView0 and is not passed to the
        // superclass.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this binding defines, so any nonzero value means a rebind
                // is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
