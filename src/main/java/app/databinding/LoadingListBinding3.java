/*
 * Declares the views of a list screen: a capsule widget, an ad container frame, a second frame, an
 * image, a recycler, a loading page and a veil layout. The constructor stores each reference a
 * subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.widget.load.LoadingPage;
import com.games.yikegames.widget.program.widget.Capsule;
import com.skydoves.androidveil.VeilLayout;

public abstract class LoadingListBinding3 extends ViewDataBinding {
    public final Capsule capsule;

    public final LinearLayout container;

    public final FrameLayout flAdContainer;

    public final FrameLayout frameTwo;

    public final ImageView imageView;

    public final RecyclerView listItemRecycler;

    public final LoadingPage loadingPage;

    public final VeilLayout shimmerLayout;

    protected LoadingListBinding3(Object bindingComponent, View root, int localFieldCount
            , Capsule capsule
            , LinearLayout container, FrameLayout frameOne, FrameLayout frameTwo
            , ImageView imageView, RecyclerView recyclerView, LoadingPage loadingPage
            , VeilLayout veilLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.capsule = capsule;
        this.container = container;
        // The parameter names differ from the fields: frameOne becomes flAdContainer, recyclerView
        // becomes listItemRecycler and veilLayout becomes shimmerLayout, so callers must pass
        // views in parameter order.
        this.flAdContainer = frameOne;
        this.frameTwo = frameTwo;
        this.imageView = imageView;
        this.listItemRecycler = recyclerView;
        this.loadingPage = loadingPage;
        this.shimmerLayout = veilLayout;
    }
}
