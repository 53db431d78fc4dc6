/*
 * Maps a nineteen-slot settings screen onto the SettingsBinding fields: a coordinator root with a
 * header bar, six color radio buttons in a group, an invite code input and a name input, text
 * labels, a history list and a logout label. Nothing is bound by variable, since setVariable and
 * onFieldChange always return false. The dirty bit only records that the first executeBindings has
 * not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;

public class SettingsFormBinding extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the coordinator root, and each id here fills the slot given, so the 19 passed
        // to mapBindings must stay one more than the highest slot.
        viewIds.put(R.id.appLayout, 1);
        viewIds.put(R.id.backButton, 2);
        viewIds.put(R.id.titleText, 3);
        viewIds.put(R.id.menuButton, 4);
        viewIds.put(R.id.colorRadios, 5);
        viewIds.put(R.id.colorRadio2, 6);
        viewIds.put(R.id.colorRadio5, 7);
        viewIds.put(R.id.colorRadio3, 8);
        viewIds.put(R.id.colorRadio1, 9);
        viewIds.put(R.id.colorRadio6, 10);
        viewIds.put(R.id.colorRadio4, 11);
        viewIds.put(R.id.inviteCode, 12);
        viewIds.put(R.id.gameText, 13);
        viewIds.put(R.id.headerText, 14);
        viewIds.put(R.id.historyText, 15);
        viewIds.put(R.id.historyRecycler, 16);
        viewIds.put(R.id.nameInput, 17);
        viewIds.put(R.id.logoutButton, 18);
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root,
                                Object[] b) {
        // Arguments follow the superclass parameter order by type, not slot order; the radio
        // buttons go in as slots 9, 6, 8, 11, 7 and 10, which are the ids colorRadio1 through
        // colorRadio6 in turn.
        super(bindingComponent, root, 0
                , (ConstraintLayout) b[1]
                , (EditText) b[17]
                , (EditText) b[12]
                , (ImageView) b[2]
                , (ImageView) b[4]
                , (RadioButton) b[9]
                , (RadioButton) b[6]
                , (RadioButton) b[8]
                , (RadioButton) b[11]
                , (RadioButton) b[7]
                , (RadioButton) b[10]
                , (RadioGroup) b[5]
                , (RecyclerView) b[16]
                , (TextView) b[13]
                , (TextView) b[18]
                , (TextView) b[15]
                , (TextView) b[14]
                , (TextView) b[3]
        );
        // The root is kept privately and its tag is cleared; setRootTag then links the root view
        // to this binding before invalidateAll marks it dirty.
        this.rootLayout = (CoordinatorLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
