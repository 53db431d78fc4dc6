/*
 * Binds a scrolling three-column layout with no variables and no observed fields. mapBindings
 * collects ten views: the root at slot 0 and nine others through the ids in viewIdMap. The private
 * constructor casts each slot to the type the superclass expects. The dirty flag only records
 * whether a rebind is pending, because executeBindings() writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class ScrollableContentBinding extends AbstractScrollBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id gets a fixed slot from 1 to 9. The super call takes them out of order: col_2 at slot
     * 7 goes first and col_1 at slot 2 second.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.scroll_view, 1);
        viewIdMap.put(R.id.col_1, 2);
        viewIdMap.put(R.id.row_title, 3);
        viewIdMap.put(R.id.row_fuzzy, 4);
        viewIdMap.put(R.id.row_message, 5);
        viewIdMap.put(R.id.row_interval, 6);
        viewIdMap.put(R.id.col_2, 7);
        viewIdMap.put(R.id.divider, 8);
        viewIdMap.put(R.id.col_3, 9);

    }

    private final ConstraintLayout root;

    /**
     * -1 sets every bit, so a fresh binding reports pending work in hasPendingBindings().
     */
    private long mDirtyFlags = -1;

    public ScrollableContentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewIdMap));
    }

    private ScrollableContentBinding(DataBindingComponent dataBindingComponent, View view,
                                     Object[] bindings) {
        // A cast that does not match the view at its slot throws ClassCastException, so slot
        // numbers and cast types must change together.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[2], (ScrollView) bindings[1], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (View) bindings[8]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means nothing pending, so hasPendingBindings() returns false.
            this.mDirtyFlags = 0;
        }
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
            // This replaces all flag bits with 1 before requestRebind() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
