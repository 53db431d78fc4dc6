/*
 * Holds typed, final references to six views of one layout for a data-binding subclass: a Capsule,
 * a frame, left and right bars, a button bar and a placeholder view. The superclass constructor
 * takes the binding component, the root view and the observed local field count before the views
 * are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.load.PlaceHolderView;
import com.games.yikegames.widget.program.widget.Capsule;

public abstract class AbstractCapsuleBinding extends ViewDataBinding {



    public final Capsule capsule;
    public final FrameLayout frame;
    public final RelativeLayout leftBar;
    public final RelativeLayout rightBar;
    public final LinearLayout buttonBar;
    public final PlaceHolderView placeholder;




    protected AbstractCapsuleBinding(Object dataBindingComponent, View root, int localFieldCount, Capsule capsule, FrameLayout frame, RelativeLayout leftBar, RelativeLayout rightBar, LinearLayout buttonBar, PlaceHolderView placeholder) {
        super(dataBindingComponent, root, localFieldCount);
        this.capsule = capsule;
        this.frame = frame;
        this.leftBar = leftBar;
        this.rightBar = rightBar;
        this.buttonBar = buttonBar;
        this.placeholder = placeholder;

    }


}
