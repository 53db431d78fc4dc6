/*
 * Abstract base that stores eight views in public final fields, set once by a subclass
 * constructor. Its static bind looks up or builds the binding for an inflated view through
 * DataBindingUtil. Three fields carry names unlike their constructor parameters, so parameter
 * order is the only link between a view and its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardBinding extends ViewDataBinding {

    // views
    public final RatioFrameLayout frameLayout;
    /**
     * Holds the coverImage argument; likewise ivIcon holds avatarImage and tvLabel holds
     * actionText.
     */
    public final ShapeableImageView iv1;
    public final ShapeableImageView ivIcon;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout toolbarLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tvLabel;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount
            , RatioFrameLayout frameLayout
            , ShapeableImageView coverImage
            , ShapeableImageView avatarImage
            , ConstraintLayout contentLayout
            , RelativeLayout toolbarLayout
            , TextView titleText
            , TextView subtitleText
            , TextView actionText
    ) {
        // The superclass is set up first. iv1 and ivIcon share a type, so swapping
        // their arguments would compile but bind each field to the other view.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.iv1 = coverImage;
        this.ivIcon = avatarImage;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvLabel = actionText;
    }

    /**
     * DataBindingUtil.bind is generic and its result is cast to CardBinding on return, so calling
     * this on a view whose layout maps to a different binding class throws ClassCastException.
     */
    public static CardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
