/*
 * Binds a HotBean to a row whose name text shows the bean's game title. setHot, or setVariable
 * with the hot id, stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, writes the
 * title to nameText; a null bean writes null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.games.yikegames.logic.model.HotBean;
import com.games.yikegames.BR;

public class HotItemDetailBinding extends HotItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // No id table is used: both slots, the root and the name text, are found by mapBindings
        // alone.
        viewIds = null;
    }

    public HotItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the hot variable is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.hot == variableId) {
            setHot((HotBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private HotItemDetailBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] b) {
        super(bindingComponent, root, 0
                , (TextView) b[1]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHot(HotBean hot) {
        this.hot = hot;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hot);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a setHot that arrives during binding sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotBean hotBean = this.hot;
        java.lang.String hotGameTitle = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // title is read and set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hotBean != null) {
                hotGameTitle = hotBean.getGame_title();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, hotGameTitle);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
