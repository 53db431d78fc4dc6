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

/**
 * Holds the views of the main page layout, supplied by a concrete subclass in the order given to
 * the constructor.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {

    public final Capsule capsule;
    public final LinearLayout footer;
    public final ConstraintLayout header;
    public final ConstraintLayout body;
    public final FrameLayout leftFrame;
    public final FrameLayout topFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout rightFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout extraFrame;

    public final ImageButton backButton;
    public final ImageView logo;
    public final RelativeLayout toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments are positional, so swapping two arguments of the same type assigns the wrong view
     * without any error.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int componentLoops,
                                Capsule capsule, LinearLayout footer, ConstraintLayout header,
                                ConstraintLayout body, FrameLayout leftFrame, FrameLayout topFrame,
                                FrameLayout centerFrame, FrameLayout rightFrame, FrameLayout bottomFrame,
                                FrameLayout extraFrame, ImageButton backButton, ImageView logo,
                                RelativeLayout toolbar, TextView titleText, TextView subtitleText) {
        // The base class is set up first with the component loop count; the fields are assigned
        // afterwards.
        super(bindingComponent, root, componentLoops);
        this.capsule = capsule;
        this.footer = footer;
        this.header = header;
        this.body = body;
        this.leftFrame = leftFrame;
        this.topFrame = topFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.bottomFrame = bottomFrame;
        this.extraFrame = extraFrame;
        this.backButton = backButton;
        this.logo = logo;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
