/*
 * Binds a twelve-slot grid menu layout to the MenuGridBinding fields and keeps the root frame, an
 * inner linear layout and a binding for an included bar privately. It binds no variables:
 * invalidateAll in the constructor sets one dirty bit, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MenuGridDetailBinding extends MenuGridBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final LinearLayout layout;
    private final ItemDetailBinding includeBar;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slots 0 to 2 hold the root frame, the inner layout and the include root; the nine ids
        // below fill slots 3 to 11.
        viewIds.put(R.id.layout_1, 3);
        viewIds.put(R.id.image_1, 4);
        viewIds.put(R.id.mineText, 5);
        viewIds.put(R.id.layout_2, 6);
        viewIds.put(R.id.image_2, 7);
        viewIds.put(R.id.teamText, 8);
        viewIds.put(R.id.layout_3, 9);
        viewIds.put(R.id.image_3, 10);
        viewIds.put(R.id.vipText, 11);
    }

    public MenuGridDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private MenuGridDetailBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] b) {
        // The order passes slot 7 (image_2) as imageFirst and slot 4 (image_1) as imageSecond, and
        // does the same for layouts and labels, so the views with id suffix 2 fill the first field
        // set and those with suffix 1 fill the second.
        super(bindingComponent, root, 0
                , (ShapeableImageView) b[7]
                , (ShapeableImageView) b[4]
                , (ShapeableImageView) b[10]
                , (LinearLayout) b[6]
                , (LinearLayout) b[3]
                , (LinearLayout) b[9]
                , (TextView) b[8]
                , (TextView) b[5]
                , (TextView) b[11]
        );
        this.frameLayout = (FrameLayout) b[0];
        this.frameLayout.setTag(null);
        this.layout = (LinearLayout) b[1];
        this.layout.setTag(null);
        Object includeRoot = b[2];
        // The include root may be absent from the mapped array; in that case includeBar stays null
        // rather than binding a missing view.
        this.includeBar = includeRoot != null ? ItemDetailBinding.bind((View) includeRoot) : null;
        setRootTag(root);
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
