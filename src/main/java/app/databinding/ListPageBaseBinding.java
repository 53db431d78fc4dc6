/*
 * Abstract data-binding base for a list page. It holds 22 views as public final fields:
 * constraint, linear and relative layouts, frames, images, a search input, a progress bar, four
 * RecyclerViews, a refresh layout, two TextViews and a ViewPager. A subclass maps its views and
 * passes them in constructor order; this class only assigns them. HomePageBinding is one such
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ListPageBaseBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final LinearLayout bottomBar;
    public final ImageView backImage;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final FrameLayout footerFrame;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final EditText searchInput;
    public final LinearLayout tabLayout;
    public final androidx.recyclerview.widget.RecyclerView gridView;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final ProgressBar loadingBar;
    public final RelativeLayout emptyLayout;
    public final TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final ViewPager pager;
    public final ImageView shareImage;
    public final FrameLayout headerFrame;
    public final ImageView moreImage;
    public final TextView subtitleText;
    public final FrameLayout bodyFrame;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView horizontalList;


    /**
     * Parameters are positional, and their order differs from the field order. A subclass such as
     * HomePageBinding depends on this exact order, so adding, removing or swapping a parameter
     * shifts every later view into the wrong field, or causes a ClassCastException in the subclass
     * where the types differ.
     */
    protected ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  final ConstraintLayout bottomLayout, final androidx.constraintlayout.widget.ConstraintLayout topLayout,
                                  final EditText searchInput, final FrameLayout headerFrame, final FrameLayout bodyFrame,
                                  final FrameLayout footerFrame, final ImageView backImage,
                                  final de.hdodenhof.circleimageview.CircleImageView avatarImage, final ImageView shareImage, final ImageView moreImage,
                                  final RelativeLayout emptyLayout, final LinearLayout tabLayout, final LinearLayout bottomBar,
                                  final ProgressBar loadingBar, final RecyclerView listView, final androidx.recyclerview.widget.RecyclerView gridView,
                                  final RecyclerView recyclerView, final RecyclerView horizontalList, final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
                                  final TextView searchTitle, final TextView subtitleText, final ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
        // Each field is written exactly once here, so the public views stay fixed for the life of
        // the binding.
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.searchInput = searchInput;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.emptyLayout = emptyLayout;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.gridView = gridView;
        this.horizontalList = horizontalList;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // The parameter name differs from the field name: searchTitle is stored in titleText.
        this.titleText = searchTitle;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    
}
