/*
 * Holds final references to the views of one card layout: a root ConstraintLayout, several images,
 * a RatioFrameLayout, a RelativeLayout and four text views. A subclass finds the views and passes
 * them in constructor order, and the fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardBinding2 extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView badge;
    public final ShapeableImageView cover;
    public final ShapeableImageView avatar;
    public final ImageView icon;
    public final RatioFrameLayout ratioFrame;
    public final RelativeLayout container;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView timeText;

    /**
     * Two roots arrive. The View root goes to ViewDataBinding as the binding's root, while root1
     * is stored in the root field. The four TextView parameters share one type, so a caller
     * passing them out of order compiles but fills the wrong fields.
     */
    protected CardBinding2(Object bindingComponent, View root, int localFieldCount,ConstraintLayout root1,
                           ImageView badge,ShapeableImageView cover,ShapeableImageView avatar,
                           ImageView icon,RatioFrameLayout ratioFrame,RelativeLayout container,
                           TextView titleText,TextView subtitleText,TextView priceText,TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.root=root1;
        this.badge=badge;
        this.cover=cover;
        this.avatar = avatar;
        this.icon = icon;
        this.ratioFrame=ratioFrame;
        this.container=container;

        this.titleText = titleText;
        this.subtitleText=subtitleText;
        this.priceText=priceText;
        this.timeText = timeText;
    }
}
