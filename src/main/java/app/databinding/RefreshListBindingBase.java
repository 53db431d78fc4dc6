/*
 * Abstract binding holding four views, a FrameLayout container, a LoadingPage, an
 * AutoLoadRecyclerView and a SmartRefreshLayout, each stored in a public final field after
 * ViewDataBinding receives the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final LoadingPage loadingPage;
    public final AutoLoadRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each view parameter has a distinct type, so a misordered call fails to compile rather than
     * binding the wrong view.
     */
    protected RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LoadingPage loadingPage
        , AutoLoadRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingPage = loadingPage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
