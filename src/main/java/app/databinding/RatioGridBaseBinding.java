package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioImageView;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;

/**
 * Base binding for a grid of nine ratio thumbnails, eight labels, two ratio layouts and a close
 * button.
 */
public abstract class RatioGridBaseBinding extends ViewDataBinding {

    public final RatioRelativeLayout bannerLayout;

    public final RatioRelativeLayout cardLayout;

    public final ImageButton closeButton;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final RatioImageView thumb1;

    public final RatioImageView thumb2;

    public final RatioImageView thumb3;

    public final RatioImageView thumb4;

    public final RatioImageView thumb5;

    public final RatioImageView thumb6;

    public final RatioImageView thumb7;

    public final RatioImageView thumb8;

    public final RatioImageView thumb9;

    /**
     * The order is fixed: close button, thumbs 1 to 9, card layout, banner layout, then labels 1
     * to 8. Thumbs and labels are all of the same type, so a caller that passes them out of order
     * still compiles but binds the wrong views.
     */
    protected RatioGridBaseBinding(Object obj, View view, int i, ImageButton imageButton, RatioImageView ratioImageView, RatioImageView ratioImageView2, RatioImageView ratioImageView3, RatioImageView ratioImageView4, RatioImageView ratioImageView5, RatioImageView ratioImageView6, RatioImageView ratioImageView7, RatioImageView ratioImageView8, RatioImageView ratioImageView9, RatioRelativeLayout ratioRelativeLayout, RatioRelativeLayout ratioRelativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.closeButton = imageButton;
        this.thumb1 = ratioImageView;
        this.thumb2 = ratioImageView2;
        this.thumb3 = ratioImageView3;
        this.thumb4 = ratioImageView4;
        this.thumb5 = ratioImageView5;
        this.thumb6 = ratioImageView6;
        this.thumb7 = ratioImageView7;
        this.thumb8 = ratioImageView8;
        this.thumb9 = ratioImageView9;
        // The first RatioRelativeLayout parameter becomes cardLayout and the second bannerLayout,
        // the reverse of the field declaration order.
        this.cardLayout = ratioRelativeLayout;
        this.bannerLayout = ratioRelativeLayout2;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
    }
}
