/*
 * Abstract holder for four bound views. A subclass sets them once through the protected
 * constructor, and they are exposed as public final fields; the superclass receives the component,
 * root and local field count first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView nameText;
    public final CardBinding4 viewTitle;

    /**
     * Arguments are assigned by position, so a subclass must pass them in the declared order.
     */
    protected AvatarItemBinding(Object bindingComponent, View root, int localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView avatarImage
            , android.widget.ImageView badgeImage
            , android.widget.TextView nameText
            , CardBinding4 viewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.viewTitle = viewTitle;
    }

}
