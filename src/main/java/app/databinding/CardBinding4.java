/*
 * Maps the three views of view_title into a 3-slot array: the bar at slot 0, the back image at 1
 * and the title text at 2. Each slot is assigned to every one of its alias fields in a chained
 * assignment, so all the aliases of a view hold the same object. The binding has no variables and
 * observes nothing. Its dirty flags only record whether a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

/**
 * Binding of the view_title layout, the title bar that the screens include: the bar, its back
 * button and its title text. The screens read these three views under different names, so each
 * view is exposed under every name a screen reads.
 */
public class CardBinding4 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_name, 2);
    }

    // the bar (root of the layout)
    public final RelativeLayout titleBar;
    public final RelativeLayout llTitle;
    public final RelativeLayout toolbarLayout;
    // the back button
    public final ImageView backButton;
    public final ImageView ivBack;
    public final ImageView imgTitleClose;
    public final ImageView btnBack;
    public final ImageView back;
    // the title text
    public final TextView titleText;
    public final TextView tvTitle;
    public final TextView tvTitleContent;
    public final TextView tvName;
    public final TextView title;

    private long mDirtyFlags = -1L;

    public CardBinding4(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids in the table. A new view needs its own slot, an id
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the base class tracks no observed fields for this
        // binding.
        super(bindingComponent, root, 0);
        // The chained assignment casts bindings[0] once and stores the same reference in all three
        // fields.
        this.titleBar = this.llTitle = this.toolbarLayout = (RelativeLayout) bindings[0];
        this.backButton = this.ivBack = this.imgTitleClose = this.btnBack = this.back = (ImageView) bindings[1];
        this.titleText = this.tvTitle = this.tvTitleContent = this.tvName = this.title = (TextView) bindings[2];
        // The root's tag is cleared through titleBar, which is slot 0, before setRootTag stores
        // this binding on the root view.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Bit 1 marks a pass as pending. requestRebind then schedules the pass, and
            // executeBindings clears the bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
