/*
 * Data-binding base that exposes a loading page, an auto-loading recycler view and a smart refresh
 * layout as public final fields, set once by the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LoadingPage loadingPage;

    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter order is loading page, recycler view, refresh layout; a subclass must cast its
     * mapped views in this same order.
     */
    protected AbstractLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LoadingPage loadingPage, AutoLoadRecyclerView recyclerView,
                                     SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingPage = loadingPage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
