/*
 * Abstract holder for matching left and right views, an image, a layout and a text on each side,
 * plus a nested title binding. The protected constructor assigns each one once to a public final
 * field after the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplitPanelBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final TextView leftText;
    public final TextView rightText;
    public final CardBinding4 viewTitle;

    /**
     * Left and right parameters share types in pairs, so swapping two of them compiles but binds
     * each field to the other side's view.
     */
    protected SplitPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView leftImage,
                                ImageView rightImage,
                                RelativeLayout leftLayout,
                                RelativeLayout rightLayout,
                                TextView leftText,
                                TextView rightText,
                                CardBinding4 viewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.viewTitle = viewTitle;
    }

}
