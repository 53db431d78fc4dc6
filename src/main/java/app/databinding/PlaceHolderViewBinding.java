/*
 * Looks up three required children of a FrameLayout root by id and wraps them in one object. bind
 * fails fast with a NullPointerException that names the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;
import com.games.yikegames.widget.load.PlaceHolderView;

public final class PlaceHolderViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFrame;

  public final TextView messageText;

  public final PlaceHolderView placeHolderView;

  private PlaceHolderViewBinding(FrameLayout rootView, FrameLayout contentFrame,
      TextView messageText, PlaceHolderView placeHolderView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
    this.placeHolderView = placeHolderView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlaceHolderViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the missing
    // view; a full successful pass returns from inside the block.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      PlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new PlaceHolderViewBinding((FrameLayout) rootView, contentFrame, messageText,
          placeHolderView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
