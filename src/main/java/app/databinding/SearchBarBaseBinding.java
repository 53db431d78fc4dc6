/*
 * Abstract data-binding base with two public final views, a HackyProblematicViewGroup and a
 * TextView. Each is assigned once from its constructor parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.HackyProblematicViewGroup;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
    public final HackyProblematicViewGroup container;
    public final TextView label;


    /**
     * The pager goes into the field named container and the TextView into label.
     */
    protected SearchBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   final HackyProblematicViewGroup container, final TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    
}
