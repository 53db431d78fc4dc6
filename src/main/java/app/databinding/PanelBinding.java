/*
 * Concrete binding for a panel layout with a ConstraintLayout root and ten id-mapped views from
 * its back, mail and settings entries. The public constructor lets mapBindings fill eleven slots.
 * The private constructor casts slots 1 to 10 into the superclass's ten view parameters and keeps
 * slot 0 as the root. The layout has no variables, so the dirty flag starts fully set, is set to 1
 * by invalidateAll and is cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class PanelBinding extends PanelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.back_layout, 1);
        VIEWS_WITH_IDS.put(R.id.mail_button, 2);
        VIEWS_WITH_IDS.put(R.id.mail_title, 3);
        VIEWS_WITH_IDS.put(R.id.back_icon, 4);
        VIEWS_WITH_IDS.put(R.id.mail_icon, 5);
        VIEWS_WITH_IDS.put(R.id.mail_layout, 6);
        VIEWS_WITH_IDS.put(R.id.back_hotit, 7);
        VIEWS_WITH_IDS.put(R.id.mail_hotit, 8);
        VIEWS_WITH_IDS.put(R.id.settings_button, 9);
        VIEWS_WITH_IDS.put(R.id.settings_icon, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PanelBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // Eleven slots: the root at 0 plus ids 1 to 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private PanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow PanelBindingBase's parameter order (two buttons, two icons, three layouts,
        // three texts), not slot order. Each of slots 1 to 10 is passed once, so the base field a
        // view lands in depends on its argument position.
        super(bindingComponent, view, 0, (ImageButton) bindings[9],
                (ImageButton) bindings[10], (ImageView) bindings[7], (ImageView) bindings[1],
                (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[2]);
        // The type is written fully qualified because ConstraintLayout is not imported in this
        // file.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the root is stored and tagged, so the scheduled pass starts from a fully
        // built binding.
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
