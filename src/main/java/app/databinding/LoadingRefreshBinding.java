/*
 * Abstract binding that holds a LoadingPage, a RecyclerView, a SmartRefreshLayout and a nested
 * CardBinding4 for the title; TitleRefreshBinding supplies all four from its view array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LoadingRefreshBinding extends ViewDataBinding {
  public final LoadingPage loadingPage;

  public final RecyclerView rvList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * TitleRefreshBinding registers this with setContainedBinding and forwards invalidation and
   * execution to it.
   */
  public final CardBinding4 titleBinding;

  protected LoadingRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingPage loadingPage, RecyclerView rvList, SmartRefreshLayout refreshLayout,
      CardBinding4 titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPage = loadingPage;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
    this.titleBinding = titleBinding;
  }
}
