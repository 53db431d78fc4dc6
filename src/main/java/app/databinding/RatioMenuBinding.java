/*
 * Maps a menu layout's RelativeLayout root and eight child views, found by id, into the
 * ToolbarBinding fields. It declares no variables and observes no fields. The constructor's
 * invalidateAll only marks the binding dirty and requests a rebind, and executeBindings clears the
 * flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioLinearLayout;

public class RatioMenuBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0 is the root, which mapBindings fills itself.
        VIEWS_WITH_IDS.put(R.id.llHeader, 1);
        VIEWS_WITH_IDS.put(R.id.llFollow, 2);
        VIEWS_WITH_IDS.put(R.id.tvFollow, 3);
        VIEWS_WITH_IDS.put(R.id.llFavourite, 4);
        VIEWS_WITH_IDS.put(R.id.tvFavourite, 5);
        VIEWS_WITH_IDS.put(R.id.llDownload, 6);
        VIEWS_WITH_IDS.put(R.id.tvDownload, 7);
        VIEWS_WITH_IDS.put(R.id.btnMenu, 8);
    }

    private long mDirtyFlags = -1L;


    public RatioMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private RatioMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike some other bindings here, the root from slot 0 is handed to the superclass and
        // stored there, not kept in a private field; each cast must match the view type in the
        // layout.
        super(bindingComponent, view, 0
                , (ImageButton) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (RatioLinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                );
        // Clears the root tag that mapBindings read, then records this binding on the view with
        // setRootTag.
        this.relativeLayout.setTag(null);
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
