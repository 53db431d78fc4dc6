package imageviewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.R$id;
import com.github.iielse.imageviewer.R$layout;
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;

public final class SubsamplingItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final SubsamplingScaleImageView2 subsamplingView;

    private SubsamplingItemBinding(FrameLayout rootView, SubsamplingScaleImageView2 subsamplingView) {
        this.root = rootView;
        this.subsamplingView = subsamplingView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds the view to parent only when attachToParent is true, so a null
     * parent is allowed only when that flag is false.
     */
    public static SubsamplingItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R$layout.item_imageviewer_subsampling, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Fails fast with a NullPointerException naming the missing id, so a binding never holds a
     * null subsamplingView; the root must be a FrameLayout.
     */
    public static SubsamplingItemBinding bind(View rootView) {
        int viewId = R$id.subsamplingView;
        SubsamplingScaleImageView2 subsamplingView = (SubsamplingScaleImageView2) rootView.findViewById(viewId);

        if (subsamplingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        return new SubsamplingItemBinding((FrameLayout) rootView, subsamplingView);
    }
}
