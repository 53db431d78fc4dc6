/*
 * Binds a layout rooted at a NestedScrollableHost that holds a LinearLayout, a Banner with its
 * RectangleIndicator, and an optional view wrapped by ItemDetailBinding. The public constructor
 * maps the view tree into five slots, and the private constructor passes the banner and indicator
 * to the superclass. The layout has no variables or observed fields, so dirtyFlags is its only
 * state: invalidateAll raises it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.NestedScrollableHost;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class BannerBinding2 extends BannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollableHost scrollHost;
    private final LinearLayout container;
    private final ItemDetailBinding barBinding;
    /**
     * Any nonzero value means a rebind is pending; every read and write below is synchronized on
     * this.
     */
    private long dirtyFlags = -1;

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 3 and 4 come from sViewsWithIds (banner, indicator); slots 0 to 2 have no entry
        // there and are filled from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (Banner) objects[3], (RectangleIndicator) objects[4]);
        this.scrollHost = (NestedScrollableHost) objects[0];
        this.scrollHost.setTag(null);
        this.container = (LinearLayout) objects[1];
        this.container.setTag(null);
        Object barView = objects[2];
        // When slot 2 is null, no ItemDetailBinding is created and barBinding stays null.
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
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
}
