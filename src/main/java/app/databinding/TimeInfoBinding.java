/*
 * Maps a four-slot layout (a date text and two labels under a ConstraintLayout root) onto the
 * StatsBinding fields. No variables are bound, so setVariable rejects every id, and the dirty bit
 * set by invalidateAll is cleared by executeBindings without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class TimeInfoBinding extends StatsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    /**
     * Begins at -1 and is reset to 1 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dateText, 1);
        viewIds.put(R.id.labelText1, 2);
        viewIds.put(R.id.labelText2, 3);
    }

    public TimeInfoBinding(DataBindingComponent bindingComponent, View root) {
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

    private TimeInfoBinding(DataBindingComponent bindingComponent, View root,
                            Object[] b) {
        // The superclass order is labelText1 (slot 2), labelText2 (slot 3), then dateText (slot
        // 1). Swapping these entries would pass the wrong text view without any cast error, since
        // all three are TextViews.
        super(bindingComponent, root, 0
                , (TextView) b[2]
                , (TextView) b[3]
                , (TextView) b[1]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
