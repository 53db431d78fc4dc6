/*
 * Binds a row layout that has no data variables. mapBindings collects seven slots; six views go to
 * the parent constructor by position, and slot 0 is the root. The dirty flag, held under the
 * instance lock, only records whether executeBindings still has to run, and that method sets no
 * view value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class InfoRowBinding extends BaseTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6. mapBindings is given 7 so that slot 0 can hold the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.action_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.info_row_line, 4);
        sViewsWithIds.put(R.id.info_row_first_text, 5);
        sViewsWithIds.put(R.id.valueText, 6);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public InfoRowBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(final DataBindingComponent bindingComponent, final View root,
                           final Object[] bindings) {
        // Five TextViews and one plain View go to the parent by position. Slot 4
        // (R.id.info_row_line) is the only one cast to View, and slot 1 (R.id.title_text) is
        // passed fifth.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. requestRebind, called outside the
            // lock, then asks for executeBindings to run.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
