/*
 * Abstract holder for three matching groups of views, each an image, a layout and a text. The
 * protected constructor stores them once in public final fields after the ViewDataBinding
 * constructor receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ThreeImageBinding extends ViewDataBinding {

    /**
     * The three images share one type, as do the three layouts and the three texts, so a subclass
     * that swaps two arguments within a group still compiles while the fields point at the wrong
     * views.
     */
    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Parameters line up with the fields in name and order, first, second and third within each
     * type.
     */
    protected ThreeImageBinding(Object bindingComponent, View root, int localFieldCount,
                                ShapeableImageView firstImage,
                                ShapeableImageView secondImage,
                                ShapeableImageView thirdImage,
                                LinearLayout firstLayout,
                                LinearLayout secondLayout,
                                LinearLayout thirdLayout,
                                TextView firstText,
                                TextView secondText,
                                TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
