/*
 * Declares the sixteen views of the search layout that the code reaches by id, each as a public
 * final field typed to its view class. The constructor fills each field once, from views that a
 * subclass has already found in the inflated tree. SearchBindingImpl is that subclass: it fills
 * them from its mapBindings array. The class is abstract and its constructor protected, so an
 * instance comes only through that subclass, which DataBinderMapperImpl creates for the layout
 * named search.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the search screen (search): the search bar, the history and hot lists, and
 * the result list in its refresh layout with the ad container.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public final EditText etSearchContent;

    public final FrameLayout flSearchAdContainer;

    public final FrameLayout flSearchContent;

    public final ConstraintLayout headerLayout;

    public final ImageView ivClearHistory;

    public final ImageView ivHistoryExpand;

    public final ImageView ivSearchBack;

    public final ImageView ivSearchDelete;

    public final LinearLayout llHistory;

    public final LinearLayout llHistoryHeader;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvHistory;

    public final RecyclerView rvHot;

    public final RecyclerView rvResult;

    public final TextView tvResultTitle;

    public final TextView tvSearch;

    /**
     * The order of the view parameters is a contract with the subclass. SearchBindingImpl passes
     * bindings[1] through bindings[16] in exactly this order, so a view added or moved here must
     * be added or moved there too. _localFieldCount tells ViewDataBinding how many observable
     * fields to track, and the subclass passes 0.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etSearchContent
            , FrameLayout flSearchAdContainer
            , FrameLayout flSearchContent
            , ConstraintLayout headerLayout
            , ImageView ivClearHistory
            , ImageView ivHistoryExpand
            , ImageView ivSearchBack
            , ImageView ivSearchDelete
            , LinearLayout llHistory
            , LinearLayout llHistoryHeader
            , SmartRefreshLayout refreshLayout
            , RecyclerView rvHistory
            , RecyclerView rvHot
            , RecyclerView rvResult
            , TextView tvResultTitle
            , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchContent = etSearchContent;
        this.flSearchAdContainer = flSearchAdContainer;
        this.flSearchContent = flSearchContent;
        this.headerLayout = headerLayout;
        this.ivClearHistory = ivClearHistory;
        this.ivHistoryExpand = ivHistoryExpand;
        this.ivSearchBack = ivSearchBack;
        this.ivSearchDelete = ivSearchDelete;
        this.llHistory = llHistory;
        this.llHistoryHeader = llHistoryHeader;
        this.refreshLayout = refreshLayout;
        this.rvHistory = rvHistory;
        this.rvHot = rvHot;
        this.rvResult = rvResult;
        this.tvResultTitle = tvResultTitle;
        this.tvSearch = tvSearch;
    }
}
