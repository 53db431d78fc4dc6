/*
 * Abstract holder for the edit dialog's views: two text inputs, a close image, a container, two
 * text views and a nested title binding. The protected constructor stores each one once in a
 * public final field. Subclasses choose which inflated view fills each parameter. The two EditText
 * and the two TextView parameters share types, so the compiler does not check their order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditDialogBinding extends ViewDataBinding {

    public final EditText nameEdit;
    public final EditText descEdit;
    public final ImageView closeImage;
    public final LinearLayout container;
    public final TextView confirmText;
    public final TextView cancelText;
    public final CardBinding4 viewTitle;

    protected EditDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                EditText nameEdit,
                                EditText descEdit,
                                ImageView closeImage,
                                LinearLayout container,
                                TextView confirmText,
                                TextView cancelText,
                                CardBinding4 viewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.descEdit = descEdit;
        this.closeImage = closeImage;
        this.container = container;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.viewTitle = viewTitle;
    }

}
