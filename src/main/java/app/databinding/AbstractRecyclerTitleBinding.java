/*
 * Pairs a RecyclerView with the binding of an included title layout and stores both as public
 * final fields once ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerTitleBinding extends ViewDataBinding {
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
   public final app.databinding.CardBinding4 includedTitle;


   protected AbstractRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.CardBinding4 includedTitle
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.recyclerView = recyclerView;
          this.includedTitle = includedTitle;
   }

}
