/*
 * Holds the seven views of the games list screen as final public fields. The constructor fills
 * them once from arguments that a subclass casts out of its mapped views. rootLayout is both a
 * field and, in RefreshListBinding3Impl, the root of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.widget.load.LoadingPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the games list screen (refresh_list3): a title bar with back and layout
 * toggle images, and a refreshable list under a loading page.
 */
public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final ImageView backImage;

    public final ImageView iconImage;

    public final LoadingPage loadingPage;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * Parameters follow the alphabetical order of the fields. The two ImageViews come first and
     * differ only by position, so swapping them still compiles but swaps backImage and iconImage.
     */
    protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage
            , ImageView iconImage
            , LoadingPage loadingPage
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , ConstraintLayout rootLayout
            , TextView titleText
    ) {
        // _localFieldCount is passed straight to the base class; RefreshListBinding3Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.loadingPage = loadingPage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
