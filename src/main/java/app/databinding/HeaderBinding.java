/*
 * Maps a four-slot layout (root, flag image, main text and sub text) onto the AvatarInfoBinding
 * fields, with no bound variables. A single dirty bit is set by invalidateAll in the constructor
 * and cleared by executeBindings, which sets no view values; setVariable and onFieldChange return
 * false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class HeaderBinding extends AvatarInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    /**
     * The root ConstraintLayout from slot 0 is kept privately; only its tag is touched, in the
     * constructor.
     */
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.flag, 1);
        viewIds.put(R.id.mainText, 2);
        viewIds.put(R.id.subText, 3);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root,
                          Object[] b) {
        // Slots 1 to 3 are passed in the superclass order: image, main text, then sub text.
        super(bindingComponent, root, 0
                , (ShapeableImageView) b[1]
                , (TextView) b[2]
                , (TextView) b[3]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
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
