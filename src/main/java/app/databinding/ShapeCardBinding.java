/*
 * Binding for a card layout with a ConstraintLayout root. Eight view ids at slots 1 to 8 are cast
 * and given to AbstractCardBinding. With no variables, the class only tracks pending work in
 * dirtyFlags: invalidateAll marks it, executeBindings clears it and hasPendingBindings reads it,
 * each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeCardBinding extends AbstractCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 1 to 8 hold the ids, and slot 0 is the root. A new id needs a free slot and a
        // larger mapBindings count.
        viewIdIndex.put(R.id.imgContainer, 1);
        viewIdIndex.put(R.id.imgCapsule, 2);
        viewIdIndex.put(R.id.itemName, 3);
        viewIdIndex.put(R.id.imgRound, 4);
        viewIdIndex.put(R.id.itemTitle, 5);
        viewIdIndex.put(R.id.itemType, 6);
        viewIdIndex.put(R.id.itemHeat, 7);
        viewIdIndex.put(R.id.itemDesc, 8);
    }

    /**
     * Nonzero while a pass is due.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShapeCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndex));
    }

    private ShapeCardBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slots go in the parent's order: slot 4 comes first as a ShapeableImageView, slot 1 is
        // the RelativeLayout, and slot 8 comes last as a plain View. Slots 1 to 8 are each used
        // once.
        super(bindingComponent, root, 0, (ShapeableImageView) array[4],
                (ImageView) array[2], (RelativeLayout) array[1], (TextView) array[6], (TextView) array[3], (TextView) array[5],
                (TextView) array[7], (View) array[8]);
        this.dirtyFlags = -1;
        // The root is held here. Its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark the binding dirty.
        return false;
    }


    /**
     * Clears the flags; there is nothing else to bind.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True when any bit remains set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean dirty;
            if (dirtyFlags != 0L) {
                dirty = true;
            } else {
                dirty = false;
            }
            return dirty;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set, and invalidateAll() then asks for a rebind through requestRebind().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
