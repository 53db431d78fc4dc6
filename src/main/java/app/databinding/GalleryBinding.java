/*
 * Concrete binding for a gallery layout with a ConstraintLayout root, a SlidingFinishLayout,
 * sixteen RatioImageViews, three controls mapped from the play, pause and next ids, and a TextView
 * from pager_layout. The public constructor lets mapBindings fill a 22-slot array from the
 * inflated tree. The private constructor casts every slot into the superclass's twenty-two view
 * parameters and clears the root's tag. Since the layout has no variables, rebinding only sets and
 * clears a dirty flag under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.SlidingFinishLayout;
import com.games.yikegames.widget.ratio.RatioImageView;

public class GalleryBinding extends GalleryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers follow declaration order, from gallery_menu at 1 to pager_layout at 21;
        // slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.gallery_menu, 1);
        VIEWS_WITH_IDS.put(R.id.banner_layout, 2);
        VIEWS_WITH_IDS.put(R.id.view_img_1_1, 3);
        VIEWS_WITH_IDS.put(R.id.view_img_1_2, 4);
        VIEWS_WITH_IDS.put(R.id.view_img_1_3, 5);
        VIEWS_WITH_IDS.put(R.id.view_img_2_1, 6);
        VIEWS_WITH_IDS.put(R.id.view_img_2_2, 7);
        VIEWS_WITH_IDS.put(R.id.view_img_2_3, 8);
        VIEWS_WITH_IDS.put(R.id.view_img_2_4, 9);
        VIEWS_WITH_IDS.put(R.id.view_img_3_1, 10);
        VIEWS_WITH_IDS.put(R.id.view_img_3_2, 11);
        VIEWS_WITH_IDS.put(R.id.view_img_3_3, 12);
        VIEWS_WITH_IDS.put(R.id.view_img_3_4, 13);
        VIEWS_WITH_IDS.put(R.id.view_img_4_1, 14);
        VIEWS_WITH_IDS.put(R.id.view_img_4_2, 15);
        VIEWS_WITH_IDS.put(R.id.view_img_4_3, 16);
        VIEWS_WITH_IDS.put(R.id.view_img_4_4, 17);
        VIEWS_WITH_IDS.put(R.id.play_button, 18);
        VIEWS_WITH_IDS.put(R.id.pause_button, 19);
        VIEWS_WITH_IDS.put(R.id.next_button, 20);
        VIEWS_WITH_IDS.put(R.id.pager_layout, 21);
    }

    /**
     * -1L sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * narrows the flag to 1.
     */
    private long dirtyFlags = -1L;

    public GalleryBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // The 22 slots are the root plus twenty-one mapped ids, one more than the highest index,
        // 21.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Each of slots 0 to 21
        // appears exactly once, so adding an id means adding both a map entry and a cast in the
        // matching parameter position.
        super(bindingComponent, view, 0, (ImageButton) bindings[20],
                (ImageView) bindings[19], (ImageView) bindings[18], (ConstraintLayout) bindings[0],
                (RatioImageView) bindings[2], (RatioImageView) bindings[11],
                (RatioImageView) bindings[12], (RatioImageView) bindings[13],
                (RatioImageView) bindings[14], (RatioImageView) bindings[15],
                (RatioImageView) bindings[16], (RatioImageView) bindings[17],
                (RatioImageView) bindings[3], (RatioImageView) bindings[4],
                (RatioImageView) bindings[5], (RatioImageView) bindings[6],
                (RatioImageView) bindings[7], (RatioImageView) bindings[9],
                (RatioImageView) bindings[10], (RatioImageView) bindings[8],
                (SlidingFinishLayout) bindings[1], (TextView) bindings[21]);
        // rootLayout is an inherited field set by the superclass call; its layout tag is cleared
        // before setRootTag registers this binding on the view.
        this.rootLayout.setTag(null);

        setRootTag(view);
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
        // There are no expressions to evaluate, so clearing the flag is the whole rebind;
        // afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it never
            // sees a half-finished update; any nonzero value means pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind ensures the scheduled pass, which ends in
            // executeBindings, finds work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
