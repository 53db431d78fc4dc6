/*
 * Binds the home page layout to ListPageBaseBinding. mapBindings collects 23 slots; 22 views go to
 * the parent constructor by position, and slot 0 is kept here as the root. No variables or
 * observed fields exist, so the dirty flag only says whether executeBindings still has to run, and
 * that method just resets it. The flag is touched only inside synchronized blocks on this
 * instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.games.yikegames.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageBinding extends ListPageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-two ids map to slots 1 to 22. The count of 23 passed to mapBindings below is one more
     * than the top slot, so slot 0 is left for the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.home_page_bottom_bar, 2);
        sViewsWithIds.put(R.id.home_page_search_input, 3);
        sViewsWithIds.put(R.id.home_page_more_image, 4);
        sViewsWithIds.put(R.id.shareImage, 5);
        sViewsWithIds.put(R.id.footerFrame, 6);
        sViewsWithIds.put(R.id.portraitView, 7);
        sViewsWithIds.put(R.id.home_page_avatar_image, 8);
        sViewsWithIds.put(R.id.home_page_share_image, 9);
        sViewsWithIds.put(R.id.titleImage, 10);
        sViewsWithIds.put(R.id.expertImage, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.bodyFrame, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.sellerImage, 15);
        sViewsWithIds.put(R.id.serviceImage, 16);
        sViewsWithIds.put(R.id.home_page_body_frame, 17);
        sViewsWithIds.put(R.id.dateText, 18);
        sViewsWithIds.put(R.id.agentImage, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.home_page_recycler_view, 21);
        sViewsWithIds.put(R.id.loadingBar, 22);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HomePageBinding(final DataBindingComponent bindingComponent,
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                23, sIncludes, sViewsWithIds));
    }

    private HomePageBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        // The views reach ListPageBaseBinding purely by position, and the parent's field names do
        // not follow these ids. searchInput gets slot 3 (R.id.home_page_search_input), while
        // refreshLayout gets slot 12, registered under R.id.scrollView, and footerFrame gets slot
        // 14 (R.id.refreshLayout). Compare both lists before moving any entry.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (EditText) bindings[3],
                (FrameLayout) bindings[13],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[14],
                (ImageView) bindings[7],
                (CircleImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[10],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[2],
                (ProgressBar) bindings[22],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[21],
                (RecyclerView) bindings[16],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[15],
                (ViewPager) bindings[18]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with 1 and requests a rebind, so the binding
        // begins in the pending state.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, and again after each
        // invalidateAll. Only a nonzero test is made.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
