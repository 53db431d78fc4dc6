/*
 * Binds a popup layout rooted at a CoordinatorLayout, passing the back, cover and static_cover
 * views (slots 1 to 3 of a four-slot mapping) to PopupBinding. It accepts one variable, popup,
 * which setVariable routes to setPopup. Binding state is a dirty flag: invalidateAll sets it to 2
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.logic.model.PopupBean;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.games.yikegames.BR;

public class PopupBinding2 extends PopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootView;
    private long dirtyFlags = -1;

    public PopupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RatioRelativeLayout) objects[1], (ShapeableImageView) objects[2], (ImageView) objects[3]);
        this.rootView = (CoordinatorLayout) objects[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPopup(PopupBean Popup_) {
        // Stores the bean in the inherited mPopup field; dirtyFlags is left unchanged and no
        // rebind is requested.
        this.mPopup = Popup_;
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
            // Any nonzero value counts as pending, so 2 behaves like 1 for hasPendingBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matching id casts the value to PopupBean, so a value of another type throws
        // ClassCastException while null is stored as is; every other id returns false.
        if (BR.popup == variableId) {
            setPopup((PopupBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.static_cover, 3);
    }
}
