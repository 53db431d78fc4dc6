/*
 * Binds a three-column row layout that has no variables and no observed fields. mapBindings
 * gathers seven views by tag and by viewIdMap into an array, and the private constructor casts the
 * slots into the order the superclass expects. The dirty flag only records whether a rebind is
 * pending; executeBindings() updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class ConstraintItemBinding extends AbstractRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The ids map to slots 1 to 6, and slot 0, the root, comes from its binding tag. The super
     * call takes them out of map order: col_2 at slot 4 goes first and col_1 at slot 1 second.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.col_1, 1);
        viewIdMap.put(R.id.row_title, 2);
        viewIdMap.put(R.id.row_content, 3);
        viewIdMap.put(R.id.col_2, 4);
        viewIdMap.put(R.id.divider, 5);
        viewIdMap.put(R.id.col_3, 6);

    }

    private final ConstraintLayout root;

    /**
     * -1 sets all bits, so hasPendingBindings() returns true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public ConstraintItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    private ConstraintItemBinding(DataBindingComponent dataBindingComponent, View view,
                                  Object[] bindings) {
        // Each cast type must match the view at that slot, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[5]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() is false until invalidateAll() sets the flag again.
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
            // Overwrites the flags with 1 rather than OR-ing, then asks for executeBindings() to
            // run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
