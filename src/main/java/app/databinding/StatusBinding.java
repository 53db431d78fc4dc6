/*
 * Maps a four-slot status layout (a date text, a status ring view and a label under a
 * ConstraintLayout root) onto the InfoBinding fields. With no variables or observed fields, the
 * only state is a dirty bit, which invalidateAll sets and executeBindings clears without writing
 * anything to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class StatusBinding extends InfoBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 1 before the object is
     * used.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dateText, 1);
        viewIds.put(R.id.statusRing, 2);
        viewIds.put(R.id.labelText2, 3);
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root,
                          Object[] b) {
        // The superclass order is the label (slot 3), the date (slot 1), then the ring (slot 2) as
        // a plain View.
        super(bindingComponent, root, 0
                , (TextView) b[3]
                , (TextView) b[1]
                , (View) b[2]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
