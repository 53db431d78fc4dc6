/*
 * Keeps direct references to a RatioImageView and a caption TextView as public final fields,
 * assigned by the protected constructor once ViewDataBinding has been built from the binding
 * component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRatioImageBinding extends ViewDataBinding {
    @NonNull
   public final com.games.yikegames.widget.ratio.RatioImageView coverImage;
    @NonNull
   public final android.widget.TextView captionText;


   protected AbstractRatioImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.games.yikegames.widget.ratio.RatioImageView coverImage
        , android.widget.TextView captionText
        ) {
      super(_bindingComponent, _root, _localFieldCount);
         this.coverImage = coverImage;
         this.captionText = captionText;
   }

}
