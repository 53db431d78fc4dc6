/*
 * Maps a two-slot layout (a LinearLayout root and one tip text view) onto the SingleTextBinding2
 * fields. The binding holds no variables; its dirty bit only tracks whether executeBindings has
 * run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class TipBinding extends SingleTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the tip text, so mapBindings is told there are two
        // slots.
        viewIds.put(R.id.tipTextView, 1);
    }

    public TipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private TipBinding(DataBindingComponent bindingComponent, View root,
                       Object[] b) {
        super(bindingComponent, root, 0
                , (TextView) b[1]
        );
        this.rootLayout = (LinearLayout) b[0];
        // The root's tag is cleared before setRootTag links it to this binding.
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
