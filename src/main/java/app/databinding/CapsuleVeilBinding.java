/*
 * Maps a layout's root FrameLayout and eight child views, found by id, into the
 * LoadingListBinding3 fields. It declares no variables and observes no fields, so its binding work
 * is only dirty-flag bookkeeping. The constructor calls invalidateAll, which marks the binding
 * dirty and requests a rebind. executeBindings later clears the flag and has nothing else to
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.LoadingPage;
import com.games.yikegames.widget.program.widget.Capsule;
import com.skydoves.androidveil.VeilLayout;

public class CapsuleVeilBinding extends LoadingListBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Id-to-slot table for mapBindings: the view with each listed id goes to that index of the
        // 9-slot array, and slot 0 holds the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.typePage, 1);
        VIEWS_WITH_IDS.put(R.id.outerList, 2);
        VIEWS_WITH_IDS.put(R.id.loadingPage, 3);
        VIEWS_WITH_IDS.put(R.id.innerList, 4);
        VIEWS_WITH_IDS.put(R.id.header, 5);
        VIEWS_WITH_IDS.put(R.id.capsuleHeader, 6);
        VIEWS_WITH_IDS.put(R.id.contentContainer, 7);
        VIEWS_WITH_IDS.put(R.id.capsule, 8);
    }
    // views
    private final FrameLayout mFrame;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;


    public CapsuleVeilBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private CapsuleVeilBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in index order; each cast must
        // match the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, view, 0
                , (Capsule) bindings[8]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[2]
                , (LoadingPage) bindings[3]
                , (VeilLayout) bindings[1]
                );
        this.mFrame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, freeing it for other use; setRootTag
        // then records this binding on the root view.
        this.mFrame.setTag(null);
        setRootTag(view);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
