/*
 * Declares the view fields and the dialog message variable for a layout with a root, a title, a
 * message and a button. Subclasses supply the views through the constructor and implement
 * setDialogMsg, while getDialogMsg returns whatever was last stored in mDialogMsg.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.DialogMsgBean;

public abstract class DialogMsgBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView buttonText;

    /**
     * Holds the last value stored for the dialog message; it is null until a subclass assigns it.
     */
    protected DialogMsgBean mDialogMsg;

    protected DialogMsgBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , TextView titleText, TextView messageText, TextView buttonText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
    }

    public abstract void setDialogMsg(DialogMsgBean dialogMsg);

    public DialogMsgBean getDialogMsg() {
        return mDialogMsg;
    }
}
