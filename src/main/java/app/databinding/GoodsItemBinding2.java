/*
 * Abstract data-binding base for an item layout with a cover image, a back button and title, price
 * and sales text. It stores the six views it is given and leaves binding a GoodsBean to a subclass
 * through setGoods, which may keep the value in the protected goods field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.GoodsBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GoodsItemBinding2 extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final ImageButton backButton;
    public final TextView salesText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView priceText;
    protected GoodsBean goods;

    /**
     * Callers pass views in this parameter order, which differs from the field order: root layout,
     * back button, cover image, sales text, price text, title text.
     */
    protected GoodsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               final ConstraintLayout rootLayout, final ImageButton backButton,
                               final ShapeableImageView coverImage, final TextView salesText,
                               final TextView priceText, final TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.salesText = salesText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setGoods(final GoodsBean value);

    
}
