/*
 * Binds a layout whose root holds an included title layout and an edit text, mapping them by slot
 * index into the EditTitleBinding fields. The nested title binding is registered as a contained
 * binding, so its changes mark this binding dirty through onFieldChange, and executeBindings then
 * runs the nested binding's pending work. Bit 0x1 records a change from the title binding and bit
 * 0x2 a full invalidation; any nonzero value means a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class EditTitleFormBinding extends EditTitleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // There are three slots: 0 for the root, 1 for the included title layout and 2 for the
        // edit text. The include entry at index 0 places view_title in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0
                , new String[]{"view_title"}
                , new int[]{1}
                , new int[]{R.layout.view_title}
        );
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editText, 2);
    }

    public EditTitleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        // Field 0 is the only observed local field, which matches the count of 1 passed to the
        // superclass constructor.
        switch (field) {
            case 0: {
                return onChangeTitleBinding((CardBinding4) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBinding(CardBinding4 titleBinding, int fieldId) {
        // Only a whole-object change of the nested binding is recorded; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private EditTitleFormBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] b) {
        super(bindingComponent, root, 1
                , (EditText) b[2]
                , (CardBinding4) b[1]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setContainedBinding(titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
}
