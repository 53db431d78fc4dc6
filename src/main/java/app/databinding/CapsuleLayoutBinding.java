/*
 * Binds a capsule layout that declares no variables and observes no fields. The public constructor
 * has mapBindings gather eight views, by binding tag and by the ids in viewIdMap, into an array.
 * The private constructor casts the slots for the superclass and binds the optional included card.
 * The dirty flag only records whether a rebind is pending, because executeBindings() writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.PlaceHolderView;
import com.games.yikegames.widget.program.widget.Capsule;

public class CapsuleLayoutBinding extends AbstractCapsuleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed, so they are
     * filled only through the views' binding tags, if at all. For example, R.id.parent fills slot
     * 7, which the constructor casts to Capsule.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.capsule_layout, 3);
        viewIdMap.put(R.id.start_btn, 4);
        viewIdMap.put(R.id.capsule_placeholder, 5);
        viewIdMap.put(R.id.settings_btn, 6);
        viewIdMap.put(R.id.parent, 7);

    }

    private final RelativeLayout root;

    private final CardBinding card;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    public CapsuleLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewIdMap));
    }

    private CapsuleLayoutBinding(DataBindingComponent dataBindingComponent, View view,
                                 Object[] bindings) {
        // Each cast must match the view type at its slot; if the view at slot 7 is not a Capsule,
        // construction fails here with ClassCastException.
        super(dataBindingComponent, view, 0, (Capsule) bindings[7], (FrameLayout) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (LinearLayout) bindings[6], (PlaceHolderView) bindings[5]);
        // frame is a superclass field; mapBindings has already read the binding tags on it and on
        // the root, so they are cleared.
        this.frame.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The included card layout is optional and bound as a plain view binding
        Object cardView = bindings[2];
        this.card = cardView != null ? CardBinding.bind((View) cardView) : null;
        // setRootTag links the root view to this binding so the binding can be found from the
        // view.
        setRootTag(view);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll() marks the binding dirty again.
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
            // Setting 1 (rather than OR-ing) replaces any earlier flag state before requestRebind() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
