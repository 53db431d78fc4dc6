/*
 * Builds the recommend dialog binding. mapBindings fills a 21-slot array from the id table, with
 * slot 0 as the root ConstraintLayout, and the private constructor casts slots 1 to 20 into the
 * base fields. The layout has no includes and observes nothing, so setVariable and onFieldChange
 * refuse everything. mDirtyFlags only records whether a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioImageView;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;

/**
 * Binding of the recommend dialog layout (app_grid); no variables, so a pass only clears the
 * pending flags.
 */
public class AppGridBindingImpl extends AppGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the base constructor's parameter order: close button, icons 1 to 8,
        // ivRecomIcon, container2, rlRecomCancel, then texts 1 to 8. So bindings[i] lines up with
        // the i-th view argument.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.icon1, 2);
        sViewsWithIds.put(R.id.icon2, 3);
        sViewsWithIds.put(R.id.icon3, 4);
        sViewsWithIds.put(R.id.icon4, 5);
        sViewsWithIds.put(R.id.icon5, 6);
        sViewsWithIds.put(R.id.icon6, 7);
        sViewsWithIds.put(R.id.icon7, 8);
        sViewsWithIds.put(R.id.icon8, 9);
        sViewsWithIds.put(R.id.ivRecomIcon, 10);
        sViewsWithIds.put(R.id.container2, 11);
        sViewsWithIds.put(R.id.rlRecomCancel, 12);
        sViewsWithIds.put(R.id.text1, 13);
        sViewsWithIds.put(R.id.text2, 14);
        sViewsWithIds.put(R.id.text3, 15);
        sViewsWithIds.put(R.id.text4, 16);
        sViewsWithIds.put(R.id.text5, 17);
        sViewsWithIds.put(R.id.text6, 18);
        sViewsWithIds.put(R.id.text7, 19);
        sViewsWithIds.put(R.id.text8, 20);
    }

    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so a pass is pending until the first one runs.
     */
    private long mDirtyFlags = -1L;

    public AppGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one root slot plus the 20 ids in the table. It must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AppGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange returns false for every
        // change.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RatioImageView) bindings[2]
            , (RatioImageView) bindings[3]
            , (RatioImageView) bindings[4]
            , (RatioImageView) bindings[5]
            , (RatioImageView) bindings[6]
            , (RatioImageView) bindings[7]
            , (RatioImageView) bindings[8]
            , (RatioImageView) bindings[9]
            , (RatioImageView) bindings[10]
            , (RatioRelativeLayout) bindings[11]
            , (RatioRelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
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
            // Setting bit 1 and then requesting a rebind schedules a pass, and that pass clears
            // the bit again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
