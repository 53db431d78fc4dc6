/*
 * Keeps final references to the views of a card layout: an icon, a ConstraintLayout container,
 * left and right frames, a close button and a label. A subclass constructor supplies all of them
 * once, after the superclass records the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageButton closeButton;


    public final TextView label;


    /**
     * Both frames share one type, so swapping them in a call compiles but binds the wrong view.
     */
    protected AbstractCardBinding2(Object dataBindingComponent, View root, int localFieldCount, ImageView icon, ConstraintLayout container, FrameLayout leftFrame, FrameLayout rightFrame, ImageButton closeButton, TextView label) {
        super(dataBindingComponent, root, localFieldCount);

        this.icon =icon;
        this.container = container;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.closeButton = closeButton;
        this.label = label;
    }



}
