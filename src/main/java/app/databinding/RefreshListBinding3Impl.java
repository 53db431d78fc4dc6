/*
 * Builds the games list binding. mapBindings fills a 7-slot array, with slot 0 as the root
 * ConstraintLayout and slots 1 to 6 as the ids in the static table, and the private constructor
 * casts the slots into the base fields. The root has no private field of its own: it is passed in
 * as rootLayout, so its tag is cleared through that field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the games list layout; the root is the rootLayout field. No variables, so a pass
 * only clears the pending flags.
 */
public class RefreshListBinding3Impl extends RefreshListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImage, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.loadingPage, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.titleText, 6);
    }

    /**
     * -1 sets every bit, so a pass is pending until the first one runs.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding3Impl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LoadingPage) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
        );
        // Clearing the root's tag comes before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
            // Bit 1 marks a pass as pending until executeBindings sets the flags back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
