/*
 * Keeps final references to a profile row's views: a shapeable avatar image, an icon, three text
 * views and a divider view. Each is passed once to the constructor after the superclass records
 * the root and the observed field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final ShapeableImageView ivGameHead;
    public final ImageView icon;
    public final TextView nameLabel;
    public final TextView subtitle;
    public final TextView detail;
    public final View vGameLine;



    /**
     * Order is ivGameHead, icon, nameLabel, subtitle, detail, vGameLine.
     */
    protected AbstractProfileBinding(Object dataBindingComponent, View root, int localFieldCount, ShapeableImageView avatar, ImageView icon, TextView nameLabel,
                                     TextView subtitle, TextView detail, View divider) {
        super(dataBindingComponent, root, localFieldCount);
        // Parameter names differ from field names: avatar is stored in ivGameHead and divider in
        // vGameLine.
        this.ivGameHead = avatar;
        this.icon = icon;
        this.nameLabel = nameLabel;
        this.subtitle = subtitle;
        this.detail = detail;
        this.vGameLine = divider;

    }


}
