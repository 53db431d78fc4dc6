/*
 * Abstract data binding base that holds two ShapeableImageViews, avatar and cover, plus an info
 * LinearLayout and a name TextView. The constructor takes them in field order, so the first image
 * argument becomes avatar and the second becomes cover.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedAvatarBaseBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;

    public final ShapeableImageView cover;

    public final LinearLayout infoLayout;

    public final TextView nameText;

    protected ShapedAvatarBaseBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.avatar = shapeableImageView;
        this.cover = shapeableImageView2;
        this.infoLayout = linearLayout;
        this.nameText = textView;
    }
}
