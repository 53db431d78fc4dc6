/*
 * View-binding holder for a FrameLayout layout with two icons and a divider. bind looks up the
 * three children one after another and fails on the first one that is missing. inflate creates the
 * layout and hands its root to bind. rootView and rootContainer hold the same FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;

public final class IconPairBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout rootContainer;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final View dividerView;

    private IconPairBinding(final FrameLayout rootView, final FrameLayout rootContainer,
                            final ImageView firstIcon, final ImageView secondIcon,
                            final View dividerView) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.dividerView = dividerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if rootView is not a FrameLayout. Otherwise the lookups run in the
     * order first icon, second icon, divider, and the NullPointerException message names the first
     * id not found; for example, R.id.secondIcon when only firstIcon exists.
     */
    public static IconPairBinding bind(final View rootView) {
        final FrameLayout rootContainer = (FrameLayout) rootView;
        // id of the view looked up last, reported when it is missing
        int id = R.id.firstIcon;
        final ImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.firstIcon);
        if (firstIcon != null) {
            id = R.id.secondIcon;
            final ImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.secondIcon);
            if (secondIcon != null) {
                id = R.id.icon_pair_divider;
                final View dividerView = ViewBindings.findChildViewById(rootView, R.id.icon_pair_divider);
                if (dividerView != null) {
                    return new IconPairBinding((FrameLayout) rootView, rootContainer, firstIcon, secondIcon, dividerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static IconPairBinding inflate(final LayoutInflater inflater,
                                          final ViewGroup parent,
                                          final boolean attachToParent) {
        // Inflates with attachToParent set to false so the returned view is the layout root rather
        // than parent, and bind searches from that root. Attaching is then done by hand, so parent
        // must not be null when attachToParent is true.
        final View root = inflater.inflate(R.layout.manage_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
