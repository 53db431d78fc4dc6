/*
 * Data-binding base exposing a FrameLayout and an auto-loading RecyclerView. A subclass passes
 * both to the protected constructor, which initialises ViewDataBinding first and then stores them
 * in public final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;

public abstract class AbstractRecyclerFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    protected AbstractRecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FrameLayout frameLayout, AutoLoadRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
