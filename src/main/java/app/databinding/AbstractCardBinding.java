/*
 * Keeps direct references to the views of a card layout in public final fields, so callers reach
 * them without searching the view tree. A concrete subclass finds the views and hands them to the
 * protected constructor, which passes the binding component, root view and observed-field count on
 * to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    @NonNull
   public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
   public final android.widget.ImageView iconImage;
    @NonNull
   public final android.widget.RelativeLayout contentLayout;
    @NonNull
   public final android.widget.TextView titleText;
    @NonNull
   public final android.widget.TextView subtitleText;
    @NonNull
   public final android.widget.TextView timeText;
    @NonNull
   public final android.widget.TextView statusText;
    @NonNull
   public final android.view.View dividerView;


   protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.ImageView iconImage
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
        , android.view.View dividerView
        ) {
      // Java requires the ViewDataBinding constructor to run first; the eight view fields are
      // final, so the assignments below fix them for the life of the binding.
      super(_bindingComponent, _root, _localFieldCount);
         this.avatarImage = avatarImage;
         this.iconImage = iconImage;
          this.contentLayout = contentLayout;
         this.titleText = titleText;
         this.subtitleText = subtitleText;
         this.timeText = timeText;
         this.statusText = statusText;
         this.dividerView = dividerView;
   }

}
