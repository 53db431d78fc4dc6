/*
 * Abstract data binding base that holds final references to a root ConstraintLayout, a
 * FrameLayout, a close ImageButton, left and right ImageViews and a title TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageButton closeButton;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ConstraintLayout root;

    public final TextView titleText;

    /**
     * Views are assigned in argument order, so the first ImageView becomes iconLeft and the second
     * becomes iconRight.
     */
    protected ToolbarBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageButton imageButton, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.closeButton = imageButton;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.titleText = textView;
    }
}
