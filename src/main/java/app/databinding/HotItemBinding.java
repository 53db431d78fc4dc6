/*
 * Declares the name text view and the HotBean variable for a list row; subclasses store the view
 * through the constructor and implement setHot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.HotBean;

public abstract class HotItemBinding extends ViewDataBinding {
    public final TextView nameText;

    protected HotBean hot;

    protected HotItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setHot(HotBean hot);
}
