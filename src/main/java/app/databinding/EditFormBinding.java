/*
 * Concrete binding for a form layout with no variables. Thirteen views found by id are passed to
 * AbstractEditFormBinding, and the root ConstraintLayout is kept in a private field. After
 * construction the class only tracks pending work in dirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class EditFormBinding extends AbstractEditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Ids use slots 1 to 13. Slot 0 holds the root, which is why the root cast below reads
        // array[0].
        viewIdIndex.put(R.id.llContainer, 1);
        viewIdIndex.put(R.id.editUsername, 2);
        viewIdIndex.put(R.id.editPassword, 3);
        viewIdIndex.put(R.id.loginLoading, 4);
        viewIdIndex.put(R.id.cbRemember, 5);
        viewIdIndex.put(R.id.btnLogin, 6);
        viewIdIndex.put(R.id.btnForgotPassword, 7);
        viewIdIndex.put(R.id.cbTerms, 8);
        viewIdIndex.put(R.id.btnAgreementPolicy, 9);
        viewIdIndex.put(R.id.btnPrivacyPolicy, 10);
        viewIdIndex.put(R.id.cbAge, 11);
        viewIdIndex.put(R.id.btnAge, 12);
        viewIdIndex.put(R.id.btnRegister, 13);
    }

    /**
     * Nonzero while a binding pass is pending; it is read and written under this object's lock.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EditFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdIndex));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slots are passed in the parent's parameter order, not numeric order: the thirteen casts
        // use slots 1 to 13 once each, starting with slots 3 and 4 as the two EditTexts. A slot
        // holding another view type makes its cast throw.
        super(bindingComponent, root, 0, (EditText) array[3], (EditText) array[4], (ImageView) array[6],
                (ImageView) array[1], (LinearLayout) array[5], (LinearLayout) array[10], (LinearLayout) array[9],
                (LinearLayout) array[11], (LinearLayout) array[13], (TextView) array[12],
                (TextView) array[2], (TextView) array[8], (TextView) array[7]);
        // All bits set, so hasPendingBindings() returns true before the first pass.
        this.dirtyFlags = -1;
        // The root stays here rather than in the parent. Its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is bound; the pass just clears dirtyFlags.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True whenever any flag bit is set, for example 0x1 right after invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean dirty;
            if (dirtyFlags != 0L) {
                dirty = true;
            } else {
                dirty = false;
            }
            return dirty;
        }
    }

    /**
     * Marks bit 0 and then asks for a rebind, so executeBindings runs on a later pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
