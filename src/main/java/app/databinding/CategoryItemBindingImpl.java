/*
 * Binds one CategoryBean to a row. setCategory, or setVariable with BR.category, stores the bean
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock, then copies the category's name into nameText when either bit was set. The
 * root is slot 0, nameText is slot 1 found by tag, and iconImage is slot 2 found by id; only the
 * two tag-found views have their tags cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.games.yikegames.R;
import com.games.yikegames.logic.model.CategoryBean;
import com.games.yikegames.BR;

public class CategoryItemBindingImpl extends CategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 2);
    }

    /**
     * Bit 0x1 marks a changed category and 0x2 a full refresh; the initial -1 keeps everything
     * pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type under BR.category fails the cast with ClassCastException; any
        // other id returns false and is left unhandled.
        if (BR.category == variableId) {
            setCategory((CategoryBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCategory(CategoryBean category) {
        this.mCategory = category;
        synchronized (this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll survives and both reasons
            // reach the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the category property changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setCategory that lands after
        // this point sets 0x1 again and gets its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBean category = mCategory;
        java.lang.String categoryName = null;

        // Example: after construction the flags are 0x2; setCategory makes them 0x3, and 0x3 & 0x3
        // is nonzero, so the name is read. A later pass with flags 0 skips both blocks and leaves
        // the text untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null category leaves categoryName null, and that null is what the text view is
            // given.
            if (category != null) {
                // read category.name
                categoryName = category.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
