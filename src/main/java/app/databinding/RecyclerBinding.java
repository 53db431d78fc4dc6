/*
 * Binds a layout rooted at a FrameLayout that holds a LinearLayout, an optional view wrapped by
 * ItemDetailBinding, and the header, list and footer views that AbstractRecyclerBinding exposes.
 * mapBindings fills six slots: slots 0 to 2 from binding tags and slots 3 to 5 from sViewsWithIds.
 * The layout has no variables or observed fields, so its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.AutoLoadRecyclerView;

public class RecyclerBinding extends AbstractRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frame;
    private final LinearLayout container;
    private final ItemDetailBinding barBinding;
    private long dirtyFlags = -1;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The AutoLoadRecyclerView list comes from slot 4, which is mapped from R.id.list.
        super(bindingComponent, root, 0, (FrameLayout) objects[5], (AutoLoadRecyclerView) objects[4], (FrameLayout) objects[3]);
        this.frame = (FrameLayout) objects[0];
        this.frame.setTag(null);
        this.container = (LinearLayout) objects[1];
        // The tags on the root and the container are cleared once their views are captured,
        // removing the markers that mapBindings relied on.
        this.container.setTag(null);
        Object barView = objects[2];
        // If slot 2 is null, no ItemDetailBinding is made and barBinding stays null.
        this.barBinding = barView != null ? ItemDetailBinding.bind((View) barView) : null;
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
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }
}
