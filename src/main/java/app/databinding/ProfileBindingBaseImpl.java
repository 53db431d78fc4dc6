/*
 * Concrete binding for a profile layout with a FrameLayout root, an inner LinearLayout, an
 * optional included detail view and three item blocks of eight views each. The public constructor
 * lets mapBindings fill 27 slots. The private constructor passes the 24 item views to
 * ProfileBindingBase, keeps slots 0 and 1 as private fields, and wraps slot 2 in an
 * ItemDetailBinding when it is present. No variables are bound, so rebinding only clears a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ProfileBindingBaseImpl extends ProfileBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Only slots 3 to 26 come from ids here, eight per item: item 1 uses 3 to 10, item 2 uses
        // 11 (item_layout_2) to 18 (tv_tag_2), and item 3 uses 19 to 26. Slots 0 to 2 have no id
        // entry.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_layout_1, 3);
        VIEWS_WITH_IDS.put(R.id.tv_title_1, 4);
        VIEWS_WITH_IDS.put(R.id.image_1, 5);
        VIEWS_WITH_IDS.put(R.id.icon_1, 6);
        VIEWS_WITH_IDS.put(R.id.tv_info_1, 7);
        VIEWS_WITH_IDS.put(R.id.tv_desc_1, 8);
        VIEWS_WITH_IDS.put(R.id.label_1, 9);
        VIEWS_WITH_IDS.put(R.id.tv_tag_1, 10);
        VIEWS_WITH_IDS.put(R.id.item_layout_2, 11);
        VIEWS_WITH_IDS.put(R.id.tv_title_2, 12);
        VIEWS_WITH_IDS.put(R.id.image_2, 13);
        VIEWS_WITH_IDS.put(R.id.icon_2, 14);
        VIEWS_WITH_IDS.put(R.id.tv_info_2, 15);
        VIEWS_WITH_IDS.put(R.id.tv_desc_2, 16);
        VIEWS_WITH_IDS.put(R.id.label_2, 17);
        VIEWS_WITH_IDS.put(R.id.tv_tag_2, 18);
        VIEWS_WITH_IDS.put(R.id.item_layout_3, 19);
        VIEWS_WITH_IDS.put(R.id.tv_title_3, 20);
        VIEWS_WITH_IDS.put(R.id.image_3, 21);
        VIEWS_WITH_IDS.put(R.id.icon_3, 22);
        VIEWS_WITH_IDS.put(R.id.tv_info_3, 23);
        VIEWS_WITH_IDS.put(R.id.tv_desc_3, 24);
        VIEWS_WITH_IDS.put(R.id.label_3, 25);
        VIEWS_WITH_IDS.put(R.id.tv_tag_3, 26);
    }

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Nullable because it is set only when slot 2 holds a view.
     */
    @Nullable
    private final ItemDetailBinding includedDetail;

    private long dirtyFlags = -1L;

    public ProfileBindingBaseImpl(DataBindingComponent bindingComponent, @NonNull View view) {

        // The 27 covers slots 0 through 26.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileBindingBaseImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are grouped by role across the three items rather than by slot: icons at 6, 14
        // and 22, then images at 5, 13 and 21, and so on. Each group steps by 8 from one item to
        // the next.
        super(bindingComponent, view, 0, (ImageView) bindings[6],
                (ImageView) bindings[14], (ImageView) bindings[22],
                (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[13],
                (ShapeableImageView) bindings[21], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[19],
                (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[25],
                (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[24],
                (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[23],
                (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[26],
                (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[20]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        // Slot 1 is cast to the inner LinearLayout, and its layout tag is cleared just like the
        // root's.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        // When slot 2 is null, includedDetail stays null; otherwise ItemDetailBinding.bind wraps
        // that view in its own binding.
        final Object includedLayout = bindings[2];
        this.includedDetail = (includedLayout != null)
                ? ItemDetailBinding.bind((View) includedLayout) : null;

        setRootTag(view);
        // Comes after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
