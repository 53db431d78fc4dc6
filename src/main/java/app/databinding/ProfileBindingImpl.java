/*
 * Builds the profile binding from twenty-two slots. Slot 0 is the root RelativeLayout, kept
 * privately, and slots 1 to 21 each come from one view id and are passed in that order to
 * ProfileBinding. No variables are bound, so executeBindings only clears the dirty flags, and the
 * flags serve hasPendingBindings alone. The constructor clears the root's tag, tags the root with
 * this binding and ends with invalidateAll, so one pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot equals its position in the superclass constructor, from backButton at 1
        // to extraText at 21. Adding a view means adding an id here, raising the count given to
        // mapBindings and inserting a cast at the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.bannerImage, 3);
        sViewsWithIds.put(R.id.badgeImage, 4);
        sViewsWithIds.put(R.id.thumbImage, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.frameImage, 7);
        sViewsWithIds.put(R.id.cornerImage, 8);
        sViewsWithIds.put(R.id.shadowImage, 9);
        sViewsWithIds.put(R.id.overlayImage, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.subtitleText, 15);
        sViewsWithIds.put(R.id.priceText, 16);
        sViewsWithIds.put(R.id.oldPriceText, 17);
        sViewsWithIds.put(R.id.discountText, 18);
        sViewsWithIds.put(R.id.tagText, 19);
        sViewsWithIds.put(R.id.descText, 20);
        sViewsWithIds.put(R.id.extraText, 21);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * All bits set means pending until the constructor's invalidateAll replaces it with 0x1;
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the largest slot, 21, because the array is indexed from 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fills the superclass parameter at the same position and reads the slot the
        // id table gives that field's view. For example, backButton takes slot 1, and
        // contentLayout takes slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[2]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[3]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[4]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[5]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[6]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[7]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[8]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[9]
            , (com.games.yikegames.widget.ratio.RatioImageView) bindings[10]
            , (com.games.yikegames.widget.ratio.RatioLinearLayout) bindings[11]
            , (com.games.yikegames.widget.ratio.RatioRelativeLayout) bindings[12]
            , (com.games.yikegames.widget.ratio.RatioRelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root is found by binding tag, so it is the only view whose tag is cleared;
        // slots 1 to 21 are found by id.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields nothing can be marked dirty here, so false is returned for every
        // field.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing happens under the same lock that hasPendingBindings and invalidateAll use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
