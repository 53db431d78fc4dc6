package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioImageView;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;

/**
 * Base binding of the recommend dialog (app_grid): a grid of eight ratio icons with eight labels,
 * the recommended game's icon, two ratio layouts and a close button.
 */
public abstract class AppGridBinding extends ViewDataBinding {

    public final RatioRelativeLayout rlRecomCancel;

    public final RatioRelativeLayout container2;

    public final ImageButton closeButton;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final RatioImageView icon1;

    public final RatioImageView icon2;

    public final RatioImageView icon3;

    public final RatioImageView icon4;

    public final RatioImageView icon5;

    public final RatioImageView icon6;

    public final RatioImageView icon7;

    public final RatioImageView icon8;

    public final RatioImageView ivRecomIcon;

    /**
     * The order is fixed: close button, icons 1 to 8, ivRecomIcon, container2, rlRecomCancel, then
     * texts 1 to 8. Icons and texts are all of the same type, so a caller that passes them out of order
     * still compiles but binds the wrong views.
     */
    protected AppGridBinding(Object obj, View view, int i, ImageButton imageButton, RatioImageView ratioImageView, RatioImageView ratioImageView2, RatioImageView ratioImageView3, RatioImageView ratioImageView4, RatioImageView ratioImageView5, RatioImageView ratioImageView6, RatioImageView ratioImageView7, RatioImageView ratioImageView8, RatioImageView ratioImageView9, RatioRelativeLayout ratioRelativeLayout, RatioRelativeLayout ratioRelativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // i is the observed field count; AppGridBindingImpl passes 0.
        super(obj, view, i);
        // Assignments follow the parameter order, which is AppGridBindingImpl's slot order: close
        // button 1, icons 2 to 9, ivRecomIcon 10.
        this.closeButton = imageButton;
        this.icon1 = ratioImageView;
        this.icon2 = ratioImageView2;
        this.icon3 = ratioImageView3;
        this.icon4 = ratioImageView4;
        this.icon5 = ratioImageView5;
        this.icon6 = ratioImageView6;
        this.icon7 = ratioImageView7;
        this.icon8 = ratioImageView8;
        this.ivRecomIcon = ratioImageView9;
        // The first RatioRelativeLayout parameter becomes container2 and the second rlRecomCancel,
        // the reverse of the field declaration order.
        this.container2 = ratioRelativeLayout;
        this.rlRecomCancel = ratioRelativeLayout2;
        // Texts come last, from slots 13 to 20; text1 is slot 13 and text8 slot 20.
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
        this.text6 = textView6;
        this.text7 = textView7;
        this.text8 = textView8;
    }
}
