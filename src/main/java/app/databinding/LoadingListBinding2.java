/*
 * Holds final references to a loading page widget, a RecyclerView and a SmartRefreshLayout from
 * one layout. A subclass passes them in, they stay fixed for the binding's life, and
 * ViewDataBinding handles rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LoadingListBinding2 extends ViewDataBinding {

  public final LoadingPage loadingPage;
  public final RecyclerView list;
  public final SmartRefreshLayout refreshLayout;

  protected LoadingListBinding2(
      Object bindingComponent,
      View root,
      int localFieldCount,
      LoadingPage loadingPage,
      RecyclerView list,
      SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.loadingPage = loadingPage;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
