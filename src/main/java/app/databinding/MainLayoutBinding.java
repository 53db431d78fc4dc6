/*
 * Holds final references to the views of a main screen layout: a Capsule widget, a footer, two
 * ConstraintLayouts, six FrameLayouts, a back button, a logo, a toolbar and two text views. A
 * subclass supplies them once through the constructor, and ViewDataBinding keeps the binding
 * lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.program.widget.Capsule;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final Capsule capsule;
    public final LinearLayout footer;
    public final ConstraintLayout clMiniSpace;
    public final ConstraintLayout clGameLoad;
    public final FrameLayout leftFrame;
    public final FrameLayout topFrame;
    public final FrameLayout flGameAdLoad;
    public final FrameLayout flGameBannerTop;
    public final FrameLayout flGameBannerBottom;
    public final FrameLayout extraFrame;

    public final ImageButton backButton;
    public final ImageView ivMiniLogo;
    public final RelativeLayout toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Several parameters are stored under different field names: header goes to clMiniSpace, body
     * to clGameLoad, centerFrame to flGameAdLoad, rightFrame to flGameBannerTop, bottomFrame to
     * flGameBannerBottom and logo to ivMiniLogo. Callers must therefore follow this parameter
     * order, not the field names.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                Capsule capsule, LinearLayout footer, ConstraintLayout header,
                                ConstraintLayout body, FrameLayout leftFrame, FrameLayout topFrame,
                                FrameLayout centerFrame, FrameLayout rightFrame, FrameLayout bottomFrame,
                                FrameLayout extraFrame, ImageButton backButton, ImageView logo,
                                RelativeLayout toolbar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.capsule = capsule;
        this.footer = footer;
        this.clMiniSpace = header;
        this.clGameLoad = body;
        this.leftFrame = leftFrame;
        this.topFrame = topFrame;
        this.flGameAdLoad = centerFrame;
        this.flGameBannerTop = rightFrame;
        this.flGameBannerBottom = bottomFrame;
        this.extraFrame = extraFrame;
        this.backButton = backButton;
        this.ivMiniLogo = logo;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
