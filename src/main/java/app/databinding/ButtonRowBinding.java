/*
 * Binds a layout with a RelativeLayout root into RatioButtonBarBinding's fields. The constructor
 * maps five view slots and passes four of them, with ids image_collection, button_bar, row_label
 * and row_button, to the superclass. The layout declares no variables and no observed fields, so
 * binding work reduces to a dirty flag that invalidateAll sets to 1 and executeBindings resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioLinearLayout;

public class ButtonRowBinding extends RatioButtonBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootView;
    private long dirtyFlags = -1;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass takes the views in the order row_button, button_bar, image_collection,
        // row_label, which are slots 4, 2, 1 and 3.
        super(bindingComponent, root, 0, (ImageButton) objects[4], (LinearLayout) objects[2], (RatioLinearLayout) objects[1], (TextView) objects[3]);
        this.rootView = (RelativeLayout) objects[0];
        // Clearing the root's tag drops the binding tag that mapBindings used to locate it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_collection, 1);
        sViewsWithIds.put(R.id.button_bar, 2);
        sViewsWithIds.put(R.id.row_label, 3);
        sViewsWithIds.put(R.id.row_button, 4);
    }
}
