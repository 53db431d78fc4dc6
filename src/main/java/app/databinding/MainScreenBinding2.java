/*
 * Binding that maps twenty-two view ids plus a FrameLayout root and feeds the views to
 * BaseMainBinding. With no variables, after construction it only keeps dirtyFlags in step:
 * invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainScreenBinding2 extends BaseMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 1 to 22 hold one id each, and slot 0 is the root. These numbers must stay in step
        // with the casts in the private constructor.
        viewIdIndex.put(R.id.layoutGuide, 1);
        viewIdIndex.put(R.id.imgUserHead, 2);
        viewIdIndex.put(R.id.titleContentBelow, 3);
        viewIdIndex.put(R.id.flInfo, 4);
        viewIdIndex.put(R.id.flBg, 5);
        viewIdIndex.put(R.id.download, 6);
        viewIdIndex.put(R.id.search, 7);
        viewIdIndex.put(R.id.rlBar, 8);
        viewIdIndex.put(R.id.imgLogo, 9);
        viewIdIndex.put(R.id.imgAvatar, 10);
        viewIdIndex.put(R.id.etSearch, 11);
        viewIdIndex.put(R.id.imgR2, 12);
        viewIdIndex.put(R.id.tvName, 13);
        viewIdIndex.put(R.id.tvRegister, 14);
        viewIdIndex.put(R.id.layoutHead, 15);
        viewIdIndex.put(R.id.imgStar, 16);
        viewIdIndex.put(R.id.info, 17);
        viewIdIndex.put(R.id.imgR, 18);
        viewIdIndex.put(R.id.layout08, 19);
        viewIdIndex.put(R.id.tvCode, 20);
        viewIdIndex.put(R.id.layout10, 21);
        viewIdIndex.put(R.id.tvLogout, 22);
    }

    /**
     * Pending-work bits; any nonzero value means a rebind is due.
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    public MainScreenBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdIndex));
    }
    /**
     * Slots 1 to 22 are each used once. For example, the CircleImageView cast on slot 17 becomes
     * cmHead, and slot 1, the RelativeLayout, becomes layoutDetail. If the layout's view at a slot
     * has another type, the cast fails at construction.
     */
    private MainScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] array) {
        // The casts follow BaseMainBinding's parameter order, so array slots are scattered. For
        // example slot 6 feeds consHead.
        super(bindingComponent, root, 0, (ConstraintLayout) array[6],
                (ConstraintLayout) array[14], (ConstraintLayout) array[7],
                (EditText) array[10], (FrameLayout) array[22],
                (FrameLayout) array[21], (FrameLayout) array[5], (FrameLayout) array[4],
                (FrameLayout) array[2], (ImageView) array[16],
                (ImageView) array[9], (CircleImageView) array[17],
                (ImageView) array[20], (ImageView) array[11],
                (LinearLayout) array[15], (LinearLayout) array[8],
                (RelativeLayout) array[1], (ImageButton) array[19],
                (TextView) array[12], (TextView) array[13],
                (View) array[18], (FrameLayout) array[3]);
        this.dirtyFlags = -1;
        // The root FrameLayout lives in this class, not the base. Its tag is cleared, and then
        // setRootTag attaches this binding to root.
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }


    /**
     * Clearing the flags is the whole pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True for any nonzero flags, for example 0x1 after invalidateAll. False once executeBindings
     * has run.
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
     * The flag is set under the lock first, then requestRebind runs outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
