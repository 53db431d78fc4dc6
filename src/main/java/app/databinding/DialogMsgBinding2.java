/*
 * Binds a DialogMsgBean to three TextViews in a dialog layout. setDialogMsg stores the bean, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 to ask for a full refresh.
 * executeBindings copies and clears the flags under the lock. If either bit is set, it reads the
 * bean's content, cancel and confirm strings and pushes them into titleText, messageText and
 * buttonText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.games.yikegames.R;
import com.games.yikegames.logic.model.DialogMsgBean;
import com.games.yikegames.BR;

public class DialogMsgBinding2 extends DialogMsgBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only llButton is found by id, at slot 4; slots 1 to 3 come from the views' binding tags,
        // and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.llButton, 4);
    }
    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;


    public DialogMsgBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogMsgBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; the 0x3 mask tested in executeBindings
                // includes it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.dialogMsg; a value that is not a DialogMsgBean fails the cast with
        // ClassCastException.
        if (BR.dialogMsg == variableId) {
            setDialogMsg((DialogMsgBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setDialogMsg(DialogMsgBean DialogMsg) {
        this.mDialogMsg = DialogMsg;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full refresh requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogMsg);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset inside the lock, so a setter that runs during the rest of
            // this method sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogMsgTvCancel = null;
        java.lang.String dialogMsgContent = null;
        java.lang.String dialogMsgTvConfirm = null;
        DialogMsgBean dialogMsg = mDialogMsg;

        // Example: after setDialogMsg alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bean is read; after invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the three strings stay null, and all three views receive null
                // text.
                if (dialogMsg != null) {
                    // read dialogMsg.tvCancel
                    dialogMsgTvCancel = dialogMsg.getTvCancel();
                    // read dialogMsg.content
                    dialogMsgContent = dialogMsg.getContent();
                    // read dialogMsg.tvConfirm
                    dialogMsgTvConfirm = dialogMsg.getTvConfirm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogMsgContent);
            TextViewBindingAdapter.setText(this.messageText, dialogMsgTvCancel);
            TextViewBindingAdapter.setText(this.buttonText, dialogMsgTvConfirm);
        }
    }
}
