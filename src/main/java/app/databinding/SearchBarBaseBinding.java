package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.HackyProblematicViewGroup;

/**
 * Base binding for a search bar holding two views assigned once in the constructor.
 */
public abstract class SearchBarBaseBinding extends ViewDataBinding {
    public final TextView container;
    public final HackyProblematicViewGroup label;


    /**
     * The TextView goes into the field named container and the custom view group into label.
     */
    protected SearchBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   final TextView container, final HackyProblematicViewGroup label) {
    super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    
}
