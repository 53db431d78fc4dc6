/*
 * Base binding exposing a header frame, an AutoLoadRecyclerView list and a footer frame;
 * RecyclerBinding in this document extends it and supplies the three views from its mapped view
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final FrameLayout header;
    public final AutoLoadRecyclerView list;
    public final FrameLayout footer;



    protected AbstractRecyclerBinding(Object dataBindingComponent, View root, int localFieldCount, FrameLayout header, AutoLoadRecyclerView list, FrameLayout footer) {
        super(dataBindingComponent, root, localFieldCount);
        this.header = header;
        this.list = list;
        this.footer = footer;
       }



}
