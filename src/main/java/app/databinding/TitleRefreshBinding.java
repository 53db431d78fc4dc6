/*
 * Wraps a screen whose root includes the view_title layout and holds a SmartRefreshLayout, a
 * RecyclerView and a LoadingPage, passing all of them to LoadingRefreshBinding. The title's
 * CardBinding4 is the one observed local field: its changes set dirty bit 0x1. invalidateAll,
 * hasPendingBindings and executeBindings each reach the child, so the title refreshes whenever
 * this binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TitleRefreshBinding extends LoadingRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 includes view_title, whose binding goes into slot 1; slots 2 to 4
        // come from the id table below, making five slots in all.
        INCLUDES.setIncludes(0, new String[] {"view_title"},
                new int[] {1}, new int[] {R.layout.view_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.rvList, 3);
        VIEWS_WITH_IDS.put(R.id.loadingPage, 4);
    }
    // views
    private final LinearLayout mContent;

    private long mDirtyFlags = -1L;


    public TitleRefreshBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private TitleRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the title binding; each cast must match
        // the view type in the layout.
        super(bindingComponent, view, 1
                , (LoadingPage) bindings[4]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (CardBinding4) bindings[1]
                );
        this.mContent = (LinearLayout) bindings[0];
        this.mContent.setTag(null);
        // Without this registration the child would not be tracked with this binding.
        setContainedBinding(titleBinding);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the child still counts as pending work for this binding.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // Invalidates the child first, so the rebind that follows refreshes the title too.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((CardBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only fieldId 0, which sets bit 0x1; other ids return false and leave the flags
     * alone.
     */
    private boolean onTitleChanged(CardBinding4 TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags; no other view
        // here is updated.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }
}
