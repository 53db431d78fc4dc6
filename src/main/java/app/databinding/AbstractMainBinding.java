/*
 * Keeps direct references to fourteen views of a main screen as public final fields, among them a
 * back and a more button, a circular avatar, a refreshable list and five text views. A concrete
 * subclass finds the views and passes them to the protected constructor, which forwards the
 * binding component, root view and observed-field count to ViewDataBinding and then stores each
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainBinding extends ViewDataBinding {
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
   public final android.widget.FrameLayout frameLayout;
    @NonNull
   public final android.widget.ImageButton backButton;
    @NonNull
   public final android.widget.ImageButton moreButton;
    /**
     * Filled from the constructor parameter named avatarImage; the field and the parameter have
     * different names, so a search by one name does not find the other.
     */
    @NonNull
   public final de.hdodenhof.circleimageview.CircleImageView ivLoginAvatar;
    @NonNull
   public final android.widget.LinearLayout infoLayout;
    @NonNull
   public final android.widget.RelativeLayout headerLayout;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
   public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
   public final android.widget.TextView titleText;
    @NonNull
   public final android.widget.TextView subtitleText;
    @NonNull
   public final android.widget.TextView priceText;
    @NonNull
   public final android.widget.TextView nameText;
    @NonNull
   public final android.widget.TextView countText;


   /**
    * Arguments of the same type, such as the two ImageButtons or the five TextViews, can be
    * swapped by a subclass without a compile error, so their order must match this list exactly.
    */
   protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageButton backButton
        , android.widget.ImageButton moreButton
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.LinearLayout infoLayout
        , android.widget.RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView nameText
        , android.widget.TextView countText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.container = container;
         this.frameLayout = frameLayout;
         this.backButton = backButton;
         this.moreButton = moreButton;
         this.ivLoginAvatar = avatarImage;
         this.infoLayout = infoLayout;
          this.headerLayout = headerLayout;
         this.recyclerView = recyclerView;
         this.refreshLayout = refreshLayout;
         this.titleText = titleText;
         this.subtitleText = subtitleText;
         this.priceText = priceText;
         this.nameText = nameText;
         this.countText = countText;
   }

}
