/*
 * Abstract data binding base that keeps final references to a root ConstraintLayout, a
 * ShapeableImageView poster, a RatioFrameLayout posterFrame and a caption TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RatioFrameBaseBinding extends ViewDataBinding {

    public final TextView caption;

    public final ShapeableImageView poster;

    public final RatioFrameLayout posterFrame;

    public final ConstraintLayout root;

    /**
     * Arguments arrive as root, poster, posterFrame and caption, so subclasses must pass the views
     * in that order.
     */
    protected RatioFrameBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, RatioFrameLayout ratioFrameLayout, TextView textView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.poster = shapeableImageView;
        this.posterFrame = ratioFrameLayout;
        this.caption = textView;
    }
}
