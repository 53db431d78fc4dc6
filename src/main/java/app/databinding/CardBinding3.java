/*
 * Binds a card layout with a ConstraintLayout root into AbstractCardBinding2's six view fields.
 * The public constructor maps seven slots, using sViewsWithIds for slots 1 to 6 and the binding
 * tag for the root in slot 0. The private constructor casts those slots into the superclass
 * argument order. Nothing is observed and no variable is accepted, so executeBindings only clears
 * the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class CardBinding3 extends AbstractCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootView;
    private long dirtyFlags = -1;

    public CardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The icon field receives slot 5 (logo) and the label receives slot 4 (card_label); each
        // cast throws ClassCastException if the mapped view has another type.
        super(bindingComponent, root, 0, (ImageView) objects[5], (ConstraintLayout) objects[1], (FrameLayout) objects[3], (FrameLayout) objects[6], (ImageButton) objects[2], (TextView) objects[4]);
        this.rootView = (ConstraintLayout) objects[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty flag to 1 and requests the first rebind.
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
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.left_frame, 2);
        sViewsWithIds.put(R.id.close_button,3);
        sViewsWithIds.put(R.id.card_label, 4);
        sViewsWithIds.put(R.id.right_frame, 6);
        sViewsWithIds.put(R.id.logo,5);

    }
}
