/*
 * Binds a layout of nineteen slots to SettingsBindingBase: the root ConstraintLayout at slot 0, an
 * included layout at slot 1 that arrives as a CardBinding4, and seventeen views found by ID at
 * slots 2 to 18. It observes the included binding as local field 0, so its dirty flag uses two
 * bits and invalidation, pending checks and execution all reach into viewTitle as well as this
 * binding. There are no variables, so setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class SettingsPanelBinding extends SettingsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    
    /**
     * Bit 0x1 is set when viewTitle reports a change through onTitleChanged; bit 0x2 is what
     * invalidateAll sets. Any nonzero value counts as pending, and executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    
    private final ConstraintLayout mboundView0;

    static {
        // Size 19 matches the bound-view count passed to mapBindings below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 of the root (index 0) takes the included view_title, so boundViews[1] is a
        // CardBinding4.
        includedLayouts.setIncludes(0,new String[]{"view_title"},new int[]{1},new int[]{R.layout.view_title});
        // Seventeen IDs fill slots 2 to 18, which with the root and the include gives the count of
        // 19.
        viewsWithIds = new SparseIntArray();
                viewsWithIds.put(R.id.fourth_row, 2);

                viewsWithIds.put(R.id.avatar, 3);

                viewsWithIds.put(R.id.icon, 4);

                viewsWithIds.put(R.id.fifth_row, 5);

                viewsWithIds.put(R.id.label_two, 6);

                viewsWithIds.put(R.id.second_row, 7);

                viewsWithIds.put(R.id.switch_button, 8);

                viewsWithIds.put(R.id.ninth_row, 9);

                viewsWithIds.put(R.id.label_one, 10);

                viewsWithIds.put(R.id.sixth_row, 11);

                viewsWithIds.put(R.id.label_four, 12);

                viewsWithIds.put(R.id.third_row, 13);

                viewsWithIds.put(R.id.label_three, 14);

                viewsWithIds.put(R.id.seventh_row, 15);

                viewsWithIds.put(R.id.first_row, 16);

                viewsWithIds.put(R.id.eighth_row, 17);

                viewsWithIds.put(R.id.label_five, 18);
    }

    public SettingsPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Arguments follow the base constructor's order, not slot order; for example first_row
        // maps to 16 in the ID table, so firstRow receives boundViews[16], and the title include
        // comes last as boundViews[1].
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) boundViews[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) boundViews[9]
            , (android.widget.ImageView) boundViews[4]
            , (com.suke.widget.SwitchButton) boundViews[8]
            , (android.widget.TextView) boundViews[10]
            , (android.widget.TextView) boundViews[6]
            , (android.widget.TextView) boundViews[14]
            , (android.widget.TextView) boundViews[12]
            , (android.widget.TextView) boundViews[18]
            , (app.databinding.CardBinding4) boundViews[1]
            );
        // All bits set, so the binding counts as dirty before invalidateAll runs.
        this.mDirtyFlags = -1L;
        
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        // Registers the included title as observed field 0 so its changes reach onFieldChange.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // This binding counts as pending while the included title still has work, even when its
        // own flag is 0.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 rather than OR-ing it drops any 0x1 bit left by a title change, which
            // changes nothing since executeBindings treats every nonzero value the same.
            mDirtyFlags = 2L;
        }
        // Invalidates the included title too, so both bindings rebind in the next pass.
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
        // Only local field 0, the title registered through setContainedBinding, is observed; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((app.databinding.CardBinding4) object, fieldId);
        }
        return false;
    }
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
        // Runs the included title's pending bindings within this pass, after this binding's flag
        // is cleared.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }

}
