package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base exposing an avatar, an icon, three labels and a divider.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;
    public final ImageView icon;
    public final TextView nameLabel;
    public final TextView subtitle;
    public final TextView detail;
    public final View divider;



    /**
     * Order is avatar, icon, nameLabel, subtitle, detail, divider.
     */
    protected AbstractProfileBinding(Object dataBindingComponent, View root, int localFieldCount, ShapeableImageView avatar, ImageView icon, TextView nameLabel,
                                     TextView subtitle, TextView detail, View divider) {
        super(dataBindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.nameLabel = nameLabel;
        this.subtitle = subtitle;
        this.detail = detail;
        this.divider = divider;

    }


}
