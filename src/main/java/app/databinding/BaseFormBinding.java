package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the login form's core views.
 */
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
     * editText1 becomes the password field and editText2 the username field, so callers must pass
     * them in that order.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount,EditText editText1,EditText editText2,
                              ImageView iv01,ImageView iv02,LinearLayout ll01,
                              LinearLayout ll02,TextView tv01,TextView tv02,TextView tv03) {
        super(bindingComponent, root, localFieldCount);
        this.editPassword=editText1;
        this.editUsername=editText2;
        // iv01 is the password icon and iv02 the username icon.
        this.imgPassword=iv01;
        this.imgUserName=iv02;
        this.llContainer=ll01;
        this.loginLoading=ll02;
        this.tvLogin=tv01;
        this.tvPassword=tv02;
        this.tvRegister=tv03;
    }

}
