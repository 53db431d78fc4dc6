/*
 * Builds the search screen's binding from an inflated view tree and handles the data-binding
 * bookkeeping for a layout with no variables or observed fields. The public constructor has
 * mapBindings walk the tree into a 17-slot array: the root goes in slot 0, and each view with an
 * id goes in the slot that sViewsWithIds assigns it. The private constructor then casts those
 * slots into the base class's fields. After that, invalidateAll, executeBindings and
 * hasPendingBindings only move mDirtyFlags between set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the search screen layout; no variables, so a pass only clears the pending flags.
 */
public class SearchBindingImpl extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must match the casts in
     * the private constructor; for example, R.id.rvResult goes to slot 14, which is cast to
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearchContent, 1);
        sViewsWithIds.put(R.id.flSearchAdContainer, 2);
        sViewsWithIds.put(R.id.flSearchContent, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.iv_clear_history, 5);
        sViewsWithIds.put(R.id.ivHistoryExpand, 6);
        sViewsWithIds.put(R.id.iv_search_back, 7);
        sViewsWithIds.put(R.id.iv_search_delete, 8);
        sViewsWithIds.put(R.id.llHistory, 9);
        sViewsWithIds.put(R.id.llHistoryHeader, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rvHistory, 12);
        sViewsWithIds.put(R.id.rvHot, 13);
        sViewsWithIds.put(R.id.rvResult, 14);
        sViewsWithIds.put(R.id.tvResultTitle, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (SmartRefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout tag that the mapper checked. setRootTag
        // then stores this binding on the root, so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs when the rebind scheduled by invalidateAll fires. With nothing to set, it only
        // clears the flags, after which hasPendingBindings answers false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
