/*
 * Plain view binding for the navigation_bar layout, not a data binding. inflate() inflates the
 * layout unattached and adds it to the parent when asked. bind() then finds the required nav_bar
 * child and wraps it together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;
import com.games.yikegames.widget.program.widget.CustomNavBar;

public final class NavBarBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final CustomNavBar navBar;

    private NavBarBinding(ConstraintLayout constraintLayout, CustomNavBar customNavBar) {
        this.root = constraintLayout;
        this.navBar = customNavBar;
    }

    /**
     * Throws NullPointerException naming the missing id when no nav_bar child is found. The passed
     * view itself must be a ConstraintLayout, or the cast fails.
     */
    public static NavBarBinding bind(View view) {
        CustomNavBar customNavBar = (CustomNavBar) ViewBindings.findChildViewById(view, R.id.nav_bar);
        if (customNavBar == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new NavBarBinding((ConstraintLayout) view, customNavBar);
    }

    public static NavBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind() always receives the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
