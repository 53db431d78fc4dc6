/*
 * Holds final references to an avatar image and two text views of one layout, assigned once
 * through the constructor by a subclass, while the ViewDataBinding base keeps the binding
 * lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarInfoBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;
    public final TextView nameText;
    public final TextView infoText;

    protected AvatarInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                ShapeableImageView avatar, TextView nameText, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.infoText = infoText;
    }
}
