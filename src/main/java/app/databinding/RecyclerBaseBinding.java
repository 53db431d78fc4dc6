/*
 * Abstract data binding base that holds a RecyclerView and the CardBinding4 binding of an included
 * title layout, both set once from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public final CardBinding4 titleInclude;

    protected RecyclerBaseBinding(Object obj, View view, int i, RecyclerView recyclerView, CardBinding4 cardBinding4) {
        super(obj, view, i);
        this.recycler = recyclerView;
        this.titleInclude = cardBinding4;
    }
}
