/*
 * Abstract holder for nine views, among them a RecyclerView, two RelativeLayouts and a
 * FrameLayout. The protected constructor assigns each one once to a public final field after the
 * ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so a view of any class can fill it.
     */
    public final View dividerView;
    /**
     * Field and parameter names differ in three places: ivAvatar takes backImage, subtitleText
     * takes headerText, and iconImage takes endImage.
     */
    public final ImageView ivAvatar;
    public final RelativeLayout titleLayout;
    public final RelativeLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout contentLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView endText;

    /**
     * Arguments are matched to fields by position only, so the two RelativeLayout, two ImageView
     * and two TextView parameters must not trade places.
     */
    protected RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                    View dividerView,
                                    ImageView backImage,
                                    RelativeLayout titleLayout,
                                    RelativeLayout toolbarLayout,
                                    RecyclerView recyclerView,
                                    FrameLayout contentLayout,
                                    TextView headerText,
                                    ImageView endImage,
                                    TextView endText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.ivAvatar = backImage;
        this.titleLayout = titleLayout;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.subtitleText = headerText;
        this.iconImage = endImage;
        this.endText = endText;
    }
}
