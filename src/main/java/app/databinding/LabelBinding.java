/*
 * Concrete binding for a LinearLayout row holding one label TextView. mapBindings fills a two-slot
 * array, and the private constructor passes slot 1 to the superclass and keeps slot 0 as the root.
 * It then clears the root's tag, records the binding and schedules a first pass. With no
 * variables, setVariable declines every id and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class LabelBinding extends LabelItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.label_text, 1);
    }

    @NonNull
    private final LinearLayout labelLayout;

    private long dirtyFlags = -1L;

    public LabelBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // The 2 is the root slot plus label_text at slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller learns that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Declared after the overrides but reached first through this(...) from the public
     * constructor; invalidateAll comes last so the flag is set only once the views are stored.
     */
    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.labelLayout = (LinearLayout) bindings[0];
        this.labelLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
