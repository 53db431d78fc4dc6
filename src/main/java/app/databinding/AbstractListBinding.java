/*
 * Keeps direct references to a list screen's root layout, cover image, two RecyclerViews and title
 * as public final fields, set once by the protected constructor after ViewDataBinding is built
 * from the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
   public final android.widget.ImageView coverImage;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView gridView;
    @NonNull
   public final android.widget.TextView titleText;


   /**
    * listView and gridView are both RecyclerViews, so a subclass that passes them in the wrong
    * order still compiles but swaps them.
    */
   protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView coverImage
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.recyclerview.widget.RecyclerView gridView
        , android.widget.TextView titleText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.rootLayout = rootLayout;
         this.coverImage = coverImage;
         this.listView = listView;
         this.gridView = gridView;
         this.titleText = titleText;
   }

}
