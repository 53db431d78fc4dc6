/*
 * Keeps direct references to the thirty-two views of a detail screen as public final fields:
 * layout sections, back and share buttons, images and icons, a scroll view, four RecyclerViews,
 * eight text views, a divider and a WebView. A concrete subclass finds the views and passes them
 * to the protected constructor, which forwards the binding component, root view and observed-field
 * count to ViewDataBinding and then stores each view unchanged. Callers work on the views through
 * these fields; the class holds no other state and sets nothing on the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebDetailBinding extends ViewDataBinding {
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
   public final android.widget.FrameLayout frameLayout;
    /**
     * backButton and shareButton are plain ImageButtons; nothing here attaches click listeners, so
     * the caller has to add them.
     */
    @NonNull
   public final android.widget.ImageButton backButton;
    @NonNull
   public final android.widget.ImageButton shareButton;
    @NonNull
   public final android.widget.ImageView imageOne;
    @NonNull
   public final android.widget.ImageView imageTwo;
    @NonNull
   public final android.widget.ImageView imageThree;
    /**
     * avatarImage and coverImage are both ShapeableImageViews, so their argument positions are
     * easy to confuse.
     */
    @NonNull
   public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
   public final android.widget.ImageView iconOne;
    @NonNull
   public final android.widget.ImageView iconTwo;
    @NonNull
   public final android.widget.ImageView iconThree;
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
   public final android.widget.LinearLayout linearOne;
    @NonNull
   public final android.widget.LinearLayout linearTwo;
    /**
     * Kept as its own field so callers can scroll the NestedScrollView or read its scroll position
     * directly.
     */
    @NonNull
   public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * None of the four RecyclerViews shows items until it has its own LayoutManager and adapter;
     * nothing here sets either, so the screen's code has to set up all four.
     */
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerOne;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerTwo;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerThree;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerFour;
    @NonNull
   public final com.google.android.material.imageview.ShapeableImageView coverImage;
    @NonNull
   public final android.widget.TextView titleText;
    @NonNull
   public final android.widget.TextView subtitleText;
    @NonNull
   public final android.widget.TextView priceText;
    @NonNull
   public final android.widget.TextView ratingText;
    @NonNull
   public final android.widget.TextView dateText;
    @NonNull
   public final android.widget.TextView authorText;
    @NonNull
   public final android.widget.TextView tagText;
    @NonNull
   public final android.widget.TextView countText;
    @NonNull
   public final android.view.View dividerView;
    /**
     * Stored like the other views; the caller must load content into the WebView and set its
     * options and clients.
     */
    @NonNull
   public final android.webkit.WebView webView;


   /**
    * Thirty-two view parameters in a fixed order, and many share a type: six ImageViews, four
    * RecyclerViews, four ConstraintLayouts and eight TextViews. A subclass that swaps two
    * parameters of the same type still compiles but binds the wrong view to a field.
    */
   protected AbstractWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageButton backButton
        , android.widget.ImageButton shareButton
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.ImageView imageThree
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout linearOne
        , android.widget.LinearLayout linearTwo
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recyclerOne
        , androidx.recyclerview.widget.RecyclerView recyclerTwo
        , androidx.recyclerview.widget.RecyclerView recyclerThree
        , androidx.recyclerview.widget.RecyclerView recyclerFour
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView ratingText
        , android.widget.TextView dateText
        , android.widget.TextView authorText
        , android.widget.TextView tagText
        , android.widget.TextView countText
        , android.view.View dividerView
        , android.webkit.WebView webView
        ) {
      // ViewDataBinding must be built first, as Java requires; after it returns, each final field
      // below is assigned exactly once, and a field left unassigned would not compile.
      super(_bindingComponent, _root, _localFieldCount);
          this.headerLayout = headerLayout;
          this.bodyLayout = bodyLayout;
          this.footerLayout = footerLayout;
         this.frameLayout = frameLayout;
         this.backButton = backButton;
         this.shareButton = shareButton;
         this.imageOne = imageOne;
         this.imageTwo = imageTwo;
         this.imageThree = imageThree;
         this.avatarImage = avatarImage;
         this.iconOne = iconOne;
         this.iconTwo = iconTwo;
         this.iconThree = iconThree;
          this.contentLayout = contentLayout;
         this.linearOne = linearOne;
         this.linearTwo = linearTwo;
         this.scrollView = scrollView;
         this.recyclerOne = recyclerOne;
         this.recyclerTwo = recyclerTwo;
         this.recyclerThree = recyclerThree;
         this.recyclerFour = recyclerFour;
         this.coverImage = coverImage;
         this.titleText = titleText;
         this.subtitleText = subtitleText;
         this.priceText = priceText;
         this.ratingText = ratingText;
         this.dateText = dateText;
         this.authorText = authorText;
         this.tagText = tagText;
         this.countText = countText;
         this.dividerView = dividerView;
         this.webView = webView;
   }

}
