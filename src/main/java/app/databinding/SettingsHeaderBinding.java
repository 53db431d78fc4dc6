package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

/**
 * Binding for a layout whose root ConstraintLayout includes the view_title layout and carries
 * three views reached by id.
 */
public class SettingsHeaderBinding extends AvatarItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    private long mDirtyFlags;

    
    private final ConstraintLayout mboundView0;

    static {
        // The array size of 5 matches the bound-view count passed to mapBindings below; index 0 is the root
        // and index 1 is the included title.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 of the root (index 0) holds the included view_title layout, so boundViews[1]
        // arrives as a CardBinding4.
        includedLayouts.setIncludes(0,new String[]{"view_title"},new int[]{1},new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
                // Each id maps to the slot in boundViews that the constructor casts; changing a
                // slot here means changing the matching cast.
                viewsWithIds.put(R.id.avatar_one, 2);

                viewsWithIds.put(R.id.edit_button, 3);

                viewsWithIds.put(R.id.nickname, 4);
    }

    public SettingsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 must cover the highest slot used (4) plus one, or the casts below would
        // index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private SettingsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Local field count 1 reserves observer slot 0 for the included title binding, which is
        // watched through onFieldChange.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) boundViews[2]
            , (android.widget.ImageView) boundViews[3]
            , (android.widget.TextView) boundViews[4]
            , (app.databinding.CardBinding4) boundViews[1]
            );
        // All bits set, so the first pending-bindings check reports work to do before invalidateAll runs.
        this.mDirtyFlags = -1L;
        
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        // Registers the included title so its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the included title is also invalidated.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the invalidate-all flag; bit 0x1 is kept for title changes.
            mDirtyFlags = 2L;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((app.databinding.CardBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 on a title change and returns true so the change is treated as handled.
     */
    private boolean onTitleChanged(app.databinding.CardBinding4 ViewTitle, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }

}
