package imageviewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.R$id;
import com.github.iielse.imageviewer.R$layout;
import com.github.iielse.imageviewer.widgets.PhotoView2;

public final class PhotoItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final PhotoView2 photoView;

    private PhotoItemBinding(FrameLayout rootView, PhotoView2 photoView) {
        this.root = rootView;
        this.photoView = photoView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToParent is true;
     * parent must be non-null in that case.
     */
    public static PhotoItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R$layout.item_imageviewer_photo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Throws NullPointerException naming the missing id when photoView is absent; the root is cast
     * to FrameLayout without a check.
     */
    public static PhotoItemBinding bind(View rootView) {
        int viewId = R$id.photoView;
        PhotoView2 photoView = (PhotoView2) rootView.findViewById(viewId);

        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        return new PhotoItemBinding((FrameLayout) rootView, photoView);
    }
}
