/*
 * View-binding holder for a FrameLayout layout with one LinearLayout and two RelativeLayouts. bind
 * looks up the three children in sequence and stops at the first one that is missing. inflate
 * creates the layout and hands its root to bind. rootView and rootContainer refer to the same
 * FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;

public final class TripleLayoutBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout rootContainer;

    public final LinearLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RelativeLayout thirdLayout;

    private TripleLayoutBinding(final FrameLayout rootView, final FrameLayout rootContainer,
                                final LinearLayout firstLayout, final RelativeLayout secondLayout,
                                final RelativeLayout thirdLayout) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if rootView is not a FrameLayout. The lookups then run in the
     * order first, second, third layout, and the NullPointerException message names the first id
     * not found; for example, R.id.thirdLayout when the first two are present.
     */
    public static TripleLayoutBinding bind(final View rootView) {
        final FrameLayout rootContainer = (FrameLayout) rootView;
        // id of the view looked up last, reported when it is missing
        int id = R.id.firstLayout;
        final LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.firstLayout);
        if (firstLayout != null) {
            id = R.id.secondLayout;
            final RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.secondLayout);
            if (secondLayout != null) {
                id = R.id.thirdLayout;
                final RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, R.id.thirdLayout);
                if (thirdLayout != null) {
                    return new TripleLayoutBinding((FrameLayout) rootView, rootContainer, firstLayout, secondLayout, thirdLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TripleLayoutBinding inflate(final LayoutInflater inflater,
                                              final ViewGroup parent,
                                              final boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root itself, then adds that
        // root to parent by hand when asked. parent must not be null when attachToParent is true.
        final View root = inflater.inflate(R.layout.list_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
