/*
 * Declares three image-and-label entries, each with its own linear layout, for a grid menu; the
 * constructor copies the nine views a subclass supplies, in the order images, layouts, labels.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class MenuGridBinding extends ViewDataBinding {
    public final ShapeableImageView imageFirst;

    public final ShapeableImageView imageSecond;

    public final ShapeableImageView imageThird;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    /**
     * Parameters are grouped by view type rather than by entry, so a subclass must line up first,
     * second and third within each group itself.
     */
    protected MenuGridBinding(Object bindingComponent, View root, int localFieldCount
            , ShapeableImageView imageFirst, ShapeableImageView imageSecond, ShapeableImageView imageThird
            , LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird
            , TextView labelFirst, TextView labelSecond, TextView labelThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
