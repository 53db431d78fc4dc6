/*
 * Abstract data-binding base that exposes twenty-one views of one layout as public final fields,
 * so code holding a binding can reach each view directly. A subclass maps the inflated tree to
 * these views and passes them to the protected constructor along with its binding component, root
 * and observed-field count. The constructor hands the first three values to ViewDataBinding and
 * stores the rest. The fields are final and set once, so a binding always refers to the views of
 * the tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.widget.RoundedCornerProgressBar;
import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractCoordinatorBinding extends ViewDataBinding {

    @NonNull
    public final RatioFrameLayout ratioLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final FrameLayout bodyLayout;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ShapeableImageView avatarTwo;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RoundedCornerProgressBar progressBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The argument order must match the subclass's call exactly. Several parameters share a type
     * (six TextViews, three FrameLayouts, two RecyclerViews, two ImageButtons and two
     * ShapeableImageViews), so swapping two of the same type still compiles but stores the wrong
     * view in a field.
     */
    protected AbstractCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RatioFrameLayout ratioLayout,
                                         ConstraintLayout rootLayout, FrameLayout headerLayout,
                                         FrameLayout bodyLayout, FrameLayout footerLayout,
                                         ImageButton backButton, ImageButton shareButton,
                                         ShapeableImageView avatarImage, ImageView badgeImage,
                                         ShapeableImageView avatarTwo, LinearLayout tagLayout,
                                         NestedScrollView scrollView,
                                         RoundedCornerProgressBar progressBar,
                                         RecyclerView listView, RecyclerView gridView,
                                         TextView titleText, TextView subtitleText,
                                         TextView countText, TextView timeText, TextView nameText,
                                         TextView descriptionText) {
        // Java requires the superclass call first; ViewDataBinding keeps the component and root,
        // and the field count tells it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioLayout = ratioLayout;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.avatarTwo = avatarTwo;
        this.tagLayout = tagLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.gridView = gridView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
}
