/*
 * Binds a layout rooted in a ConstraintLayout that has no data variables. The constructor has
 * mapBindings collect ten view slots, passes nine of them by position to the parent constructor
 * and keeps slot 0 as the root. The remaining methods only track whether a rebind is pending:
 * executeBindings clears the flag without setting any view property, and setVariable and
 * onFieldChange accept nothing. mDirtyFlags is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class EditProfileBinding extends BaseFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots start at 1, which leaves slot 0
     * for the root view read in the constructor, and the count of 10 passed to mapBindings is one
     * more than the highest slot, 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_profile_img_user_name, 1);
        sViewsWithIds.put(R.id.edit_profile_tv_password, 2);
        sViewsWithIds.put(R.id.portraitEdit, 3);
        sViewsWithIds.put(R.id.usernameEdit, 4);
        sViewsWithIds.put(R.id.manImage, 5);
        sViewsWithIds.put(R.id.edit_profile_img_password, 6);
        sViewsWithIds.put(R.id.ageEdit, 7);
        sViewsWithIds.put(R.id.addressLayout, 8);
        sViewsWithIds.put(R.id.statusLabel, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll at the end of the constructor replaces it with 1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public EditProfileBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // Arguments are matched by position, so each slot must line up with the parent's parameter
        // order; for example, the first EditText comes from slot 3, which is registered under
        // R.id.portraitEdit. If a slot holds a view of another type, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (EditText) bindings[3],
                (EditText) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, and setRootTag then stores this binding on
        // the root view. invalidateAll requests the first executeBindings pass.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding declares no layout variables, so nothing
        // is stored.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
