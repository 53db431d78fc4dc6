/*
 * Abstract data-binding base holding four views of an icon-and-label layout: a FrameLayout root,
 * an ImageView, a RelativeLayout and a TextView. Each is assigned once in the constructor and
 * exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;
    public final TextView labelText;


    /**
     * Views arrive in field order: root layout, icon, content layout, label.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              final FrameLayout rootLayout, final ImageView iconImage,
                              final RelativeLayout contentLayout, final TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    
}
