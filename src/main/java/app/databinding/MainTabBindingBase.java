/*
 * Keeps direct references to nine views of one layout: a ConstraintLayout, a FrameLayout, two
 * ImageButtons, an ImageView, a LoadingPage, a TabLayout, a TextView and a ViewPager. The abstract
 * constructor hands the component, root and observed-field count to ViewDataBinding, then stores
 * each view in the public final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.games.yikegames.widget.load.LoadingPage;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout loadingContainer;
    public final ImageButton backButton;
    public final ImageView icon;
    public final ImageButton searchButton;
    public final LoadingPage loadingPage;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * backButton and searchButton are both ImageButtons, so only argument position tells them
     * apart; passing them swapped still compiles.
     */
    protected MainTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout loadingContainer
        , ImageButton backButton
        , ImageView icon
        , ImageButton searchButton
        , LoadingPage loadingPage
        , TabLayout tabLayout
        , TextView titleText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingContainer = loadingContainer;
        this.backButton = backButton;
        this.icon = icon;
        this.searchButton = searchButton;
        this.loadingPage = loadingPage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
