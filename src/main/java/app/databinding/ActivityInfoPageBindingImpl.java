/*
 * Builds the debug page binding from an inflated root. mapBindings walks the view tree once and
 * fills a 40-slot array using the tables in the static block, and the private constructor casts
 * each slot into the base fields. Slot 0 is the root LinearLayout, slot 1 is the included title
 * binding, and slots 2 to 39 are the views with ids. Whether a pass is pending depends on both
 * mDirtyFlags and the title binding's own state. A pass clears the flags and then runs the title
 * binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.BR;
import com.games.yikegames.R;

/**
 * Binding of the debug page layout. The title bar is an included view_title with its own
 * binding, run and invalidated together with this one.
 */
public class ActivityInfoPageBindingImpl extends ActivityInfoPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the slot count. It must match the 40 passed to mapBindings and the indexes below,
        // or a view lands in a wrong or missing slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The root (index 0) includes one view_title, stored at slot 1 as a binding rather than a
        // plain view. That is why the constructor casts bindings[1] to CardBinding4.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots from 2 upward in alphabetical order. A new id needs a free slot, a larger
        // count in both places and a matching cast in the constructor.
        sViewsWithIds.put(R.id.appConfigInput, 2);
        sViewsWithIds.put(R.id.appIdButton, 3);
        sViewsWithIds.put(R.id.appIdInput, 4);
        sViewsWithIds.put(R.id.cameraButton, 5);
        sViewsWithIds.put(R.id.copyIdButton, 6);
        sViewsWithIds.put(R.id.crashLogButton, 7);
        sViewsWithIds.put(R.id.crashLogCount, 8);
        sViewsWithIds.put(R.id.createOrderButton, 9);
        sViewsWithIds.put(R.id.deviceIdText, 10);
        sViewsWithIds.put(R.id.etShenceUrl, 11);
        sViewsWithIds.put(R.id.externalIdText, 12);
        sViewsWithIds.put(R.id.fragmentButton, 13);
        sViewsWithIds.put(R.id.gamesListButton, 14);
        sViewsWithIds.put(R.id.logPathText, 15);
        sViewsWithIds.put(R.id.mediationDebuggerButton, 16);
        sViewsWithIds.put(R.id.notifyButton, 17);
        sViewsWithIds.put(R.id.openDetailButton, 18);
        sViewsWithIds.put(R.id.openImgButton, 19);
        sViewsWithIds.put(R.id.openLinkButton, 20);
        sViewsWithIds.put(R.id.payButton, 21);
        sViewsWithIds.put(R.id.pbAdLoad, 22);
        sViewsWithIds.put(R.id.pushIdLayout, 23);
        sViewsWithIds.put(R.id.requestLogText, 24);
        sViewsWithIds.put(R.id.resetButton, 25);
        sViewsWithIds.put(R.id.restoreButton, 26);
        sViewsWithIds.put(R.id.saveConfigButton, 27);
        sViewsWithIds.put(R.id.saveShenceButton, 28);
        sViewsWithIds.put(R.id.shareButton, 29);
        sViewsWithIds.put(R.id.testAdButton, 30);
        sViewsWithIds.put(R.id.testBannerButton, 31);
        sViewsWithIds.put(R.id.testInterstitialButton, 32);
        sViewsWithIds.put(R.id.testModeCheck, 33);
        sViewsWithIds.put(R.id.testNativeButton, 34);
        sViewsWithIds.put(R.id.testOrderButton, 35);
        sViewsWithIds.put(R.id.testRewardButton, 36);
        sViewsWithIds.put(R.id.togglePageButton, 37);
        sViewsWithIds.put(R.id.urlInput, 38);
        sViewsWithIds.put(R.id.webButton, 39);
    }

    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work before its first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityInfoPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs first, and the private constructor only reads the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityInfoPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (Button) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (TextView) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (ProgressBar) bindings[22]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (Button) bindings[25]
            , (Button) bindings[26]
            , (Button) bindings[27]
            , (Button) bindings[28]
            , (Button) bindings[29]
            , (Button) bindings[30]
            , (Button) bindings[31]
            , (Button) bindings[32]
            , (CheckBox) bindings[33]
            , (Button) bindings[34]
            , (Button) bindings[35]
            , (Button) bindings[36]
            , (Button) bindings[37]
            , (CardBinding4) bindings[1]
            , (EditText) bindings[38]
            , (Button) bindings[39]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        // Makes this binding the title binding's container, so a rebind the title asks for goes
        // through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included title binding; a change of it as a whole marks this binding.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the pass runs, so an invalidation during
            // the pass sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // The only work of a pass is running the title binding's pending bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flags are set; otherwise this returns whatever the title
        // binding reports.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a separate bit from the 0x1 set in onFieldChange. Either non-zero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so its flags are also set before the rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }
}
