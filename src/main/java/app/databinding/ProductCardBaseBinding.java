/*
 * Abstract data-binding base for a product card. It holds eleven views as public final fields: the
 * root ConstraintLayout, cover and badge images, a RatioFrameLayout, an info RelativeLayout, five
 * TextViews and a bottom View. The constructor assigns each of them once, and ProductCardBinding
 * supplies them from mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProductCardBaseBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ImageView badgeImage;
    public final RelativeLayout infoLayout;
    public final TextView originalPriceText;
    public final TextView salesText;
    public final RatioFrameLayout ratioFrame;
    public final TextView nameText;
    public final TextView tagText;
    /**
     * Declared as a plain View, so any view type can fill it. ProductCardBinding passes slot 10,
     * which is registered under R.id.bottomLayout.
     */
    public final View bottomLayout;
    public final TextView priceText;


    /**
     * Callers pass views in parameter order: root layout, cover, badge, ratio frame, info layout,
     * then name, price, original price, sales and tag text, and finally the bottom view. Swapping
     * two TextViews compiles but puts each text in the other field.
     */
    protected ProductCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     final androidx.constraintlayout.widget.ConstraintLayout rootLayout, final ShapeableImageView coverImage,
                                     final ImageView badgeImage, final RatioFrameLayout ratioFrame, final RelativeLayout infoLayout,
                                     final TextView nameText, final TextView priceText, final TextView originalPriceText,
                                     final TextView salesText, final TextView tagText, final View bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.ratioFrame = ratioFrame;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.salesText = salesText;
        this.tagText = tagText;
        this.bottomLayout = bottomLayout;
    }

    
}
