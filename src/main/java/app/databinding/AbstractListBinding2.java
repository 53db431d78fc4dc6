/*
 * Base binding whose only exposed view is a RecyclerView, stored once after the superclass records
 * the root view and the observed local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding2 extends ViewDataBinding {

    public final RecyclerView list;



    protected AbstractListBinding2(Object dataBindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(dataBindingComponent, root, localFieldCount);
        this.list = list;
        }



}
