/*
 * Abstract ViewDataBinding base that keeps nine views of a form layout in public final fields: two
 * EditText inputs, two ImageViews, two LinearLayouts and three TextViews. A concrete subclass
 * looks the views up from its layout and passes them to the protected constructor. That
 * constructor hands the binding component, root and local-field count to ViewDataBinding before it
 * stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final EditText editPassword;
    public final EditText editUsername;
    public final ImageView imgPassword;
    public final ImageView imgUserName;
    public final LinearLayout llContainer;
    public final LinearLayout loginLoading;
    public final TextView tvLogin;
    public final TextView tvPassword;
    public final TextView tvRegister;
    /**
     * The parameters run in a different order from the field declarations, so a subclass must pass
     * views in this list's order. Each view is stored as given, with no null check.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount,EditText editPassword,EditText editUsername,
                              ImageView imgPassword,ImageView imgUserName,LinearLayout llContainer,
                              LinearLayout loginLoading,TextView tvLogin,TextView tvPassword,TextView tvRegister) {
        super(bindingComponent, root, localFieldCount);
        this.editPassword=editPassword;
        this.editUsername=editUsername;
        this.imgPassword=imgPassword;
        this.imgUserName=imgUserName;
        this.llContainer=llContainer;
        this.loginLoading=loginLoading;
        this.tvLogin=tvLogin;
        this.tvPassword=tvPassword;
        this.tvRegister=tvRegister;
    }

}
