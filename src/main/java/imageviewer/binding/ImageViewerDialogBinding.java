package imageviewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.R$id;
import com.github.iielse.imageviewer.R$layout;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.InterceptLayout;

/**
 * Binds the dialog layout's root InterceptLayout and its three required children; construction
 * only goes through inflate or bind, which check every child.
 */
public final class ImageViewerDialogBinding implements ViewBinding {
    private final InterceptLayout root;

    public final BackgroundView background;

    public final ConstraintLayout overlayView;

    public final ViewPager2 viewer;

    private ImageViewerDialogBinding(
            InterceptLayout rootView,
            BackgroundView background,
            ConstraintLayout overlayView,
            ViewPager2 viewer
    ) {
        this.root = rootView;
        this.background = background;
        this.overlayView = overlayView;
        this.viewer = viewer;
    }

    @Override
    public InterceptLayout getRoot() {
        return root;
    }

    public static ImageViewerDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false so the inflater does not attach the view itself; it
        // is added below only when asked. A true flag with a null parent throws at addView.
        View view = inflater.inflate(R$layout.fragment_image_viewer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Looks up each required child in turn; viewId always holds the id of the last lookup, so the
     * exception names the first child that is missing.
     */
    public static ImageViewerDialogBinding bind(View rootView) {
        int viewId = R$id.background;
        BackgroundView background = (BackgroundView) rootView.findViewById(viewId);

        if (background != null) {
            viewId = R$id.overlayView;
            ConstraintLayout overlayView = (ConstraintLayout) rootView.findViewById(viewId);
            if (overlayView != null) {
                viewId = R$id.viewer;
                ViewPager2 viewer = (ViewPager2) rootView.findViewById(viewId);
                if (viewer != null) {
                    // The root is cast without a check, so a layout whose root is not an
                    // InterceptLayout fails here with ClassCastException.
                    return new ImageViewerDialogBinding((InterceptLayout) rootView, background, overlayView, viewer);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
