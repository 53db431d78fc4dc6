/*
 * Abstract data binding base that keeps final references to a root ConstraintLayout, a
 * ShapeableImageView and a title TextView, each set once from the constructor arguments in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ShapeableImageView image;

    public final TextView title;

    protected ImageTextBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.image = shapeableImageView;
        this.title = textView;
    }
}
