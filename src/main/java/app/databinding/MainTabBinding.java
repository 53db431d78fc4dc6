/*
 * Concrete binding for a LinearLayout root and nine id-mapped views: an app bar ConstraintLayout,
 * back and search buttons, a logo, search text, a tab layout, a frame container, a view pager and
 * a loading page. The public constructor lets mapBindings fill ten slots. The private constructor
 * casts slots 1 to 9 into the superclass's parameters and keeps slot 0 as the outer layout. No
 * variables are bound, so invalidateAll and executeBindings only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.LoadingPage;
import com.google.android.material.tabs.TabLayout;

public class MainTabBinding extends MainTabBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar_constraint, 1);
        VIEWS_WITH_IDS.put(R.id.back_button, 2);
        VIEWS_WITH_IDS.put(R.id.logo_image, 3);
        VIEWS_WITH_IDS.put(R.id.search_text, 4);
        VIEWS_WITH_IDS.put(R.id.search_button, 5);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 6);
        VIEWS_WITH_IDS.put(R.id.frame_container, 7);
        VIEWS_WITH_IDS.put(R.id.view_pager, 8);
        VIEWS_WITH_IDS.put(R.id.loading_page, 9);
    }

    @NonNull
    private final LinearLayout outerLayout;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    public MainTabBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // Ten slots: the root plus ids 1 to 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order rather than slot order; for example,
        // frame_container (slot 7) comes second and loading_page (slot 9) sixth. Each of slots 1
        // to 9 is used once.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[7], (ImageButton) bindings[2], (ImageView) bindings[3],
                (ImageButton) bindings[5], (LoadingPage) bindings[9], (TabLayout) bindings[6],
                (TextView) bindings[4], (ViewPager) bindings[8]);
        this.outerLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the view.
        this.outerLayout.setTag(null);

        setRootTag(view);
        // Sets the flag and schedules the first pass, which only resets the flag to 0.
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
