package imageviewer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.R$id;
import com.github.iielse.imageviewer.R$layout;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

public final class VideoItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final ImageView imageView;

    public final ExoVideoView2 videoView;

    private VideoItemBinding(
            FrameLayout rootView,
            ImageView imageView,
            ExoVideoView2 videoView
    ) {
        this.root = rootView;
        this.imageView = imageView;
        this.videoView = videoView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and attaches it to parent only when attachToParent is true; parent must
     * then be non-null.
     */
    public static VideoItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R$layout.item_imageviewer_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Checks imageView before videoView; viewId is updated before each lookup so the exception
     * message names whichever view was missing first.
     */
    public static VideoItemBinding bind(View rootView) {
        int viewId = R$id.imageView;
        ImageView imageView = (ImageView) rootView.findViewById(viewId);

        if (imageView != null) {
            viewId = R$id.videoView;
            ExoVideoView2 videoView = (ExoVideoView2) rootView.findViewById(viewId);
            if (videoView != null) {
                return new VideoItemBinding((FrameLayout) rootView, imageView, videoView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
