/*
 * Wraps a layout whose body frame includes the view_title layout, and keeps that layout's
 * CardBinding4 as a child. The child is the one observed local field (id 0): its changes go
 * through onFieldChange to onTitleChanged, which sets dirty bit 0x1. Pending checks, invalidation
 * and execution all reach the child as well, so the title updates whenever this binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class TitleContentBinding extends TitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Three slots: 0 is the LinearLayout root, 1 is the FrameLayout that holds the include,
        // and 2 receives the binding created for view_title.
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(1, new String[] {"view_title"},
                new int[] {2}, new int[] {R.layout.view_title});
        VIEWS_WITH_IDS = null;
    }
    // views
    private final LinearLayout mContentLayout;
    private final FrameLayout mBodyFrame;

    private long mDirtyFlags = -1L;


    public TitleContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TitleContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the included title binding, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, view, 1
                , (CardBinding4) bindings[2]
                );
        this.mContentLayout = (LinearLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mBodyFrame = (FrameLayout) bindings[1];
        this.mBodyFrame.setTag(null);
        // Registers the child so it shares this binding's lifecycle and change tracking.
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
        // Reports pending work when only the child has changes, even if this binding's own flags
        // are clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind request, so the coming pass also refreshes
        // the title.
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
    private boolean onTitleChanged(CardBinding4 TitleBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty; any other id returns false and schedules
            // nothing.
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
        // The flags are cleared first, then the child runs any pending bindings of its own.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }
}
