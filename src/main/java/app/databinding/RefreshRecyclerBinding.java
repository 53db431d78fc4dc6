/*
 * Data-binding base exposing a loading page, an auto-loading recycler view and a smart refresh
 * layout. LoadingRecyclerBinding extends it and passes the three views to the protected
 * constructor, loading page first. The constructor stores them after ViewDataBinding is
 * initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;
import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final LoadingPage loadingPage;

    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LoadingPage loadingPage, AutoLoadRecyclerView recyclerView,
                                     SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingPage = loadingPage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
