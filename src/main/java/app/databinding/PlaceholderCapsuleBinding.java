/*
 * View binding for a RelativeLayout-rooted layout of fourteen required child views, including a
 * Capsule, two PlaceHolderView instances, a progress view, loading text, an avatar, and several
 * bars and containers. The static bind method is the only way to build an instance. It looks up
 * each view by resource ID in a fixed order, then either returns a binding holding all of them or
 * throws a NullPointerException naming the first ID it could not find. getRoot returns the root
 * already cast to RelativeLayout, so callers can attach the whole layout through the ViewBinding
 * interface.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;
import com.games.yikegames.uitl.FinProgressView2;
import com.games.yikegames.widget.load.LoadingTextView;
import com.games.yikegames.widget.load.PlaceHolderView;
import com.games.yikegames.widget.program.widget.Capsule;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlaceholderCapsuleBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Capsule capsule;

  /**
   * placeholder and emptyView both have type PlaceHolderView and are told apart only by
   * R.id.placeholder versus R.id.empty_view.
   */
  @NonNull
  public final PlaceHolderView placeholder;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FinProgressView2 progress;

  @NonNull
  public final LoadingTextView loadingText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PlaceHolderView emptyView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private PlaceholderCapsuleBinding(@NonNull RelativeLayout rootView, @NonNull Capsule capsule,
      @NonNull PlaceHolderView placeholder, @NonNull FrameLayout frame,
      @NonNull FinProgressView2 progress, @NonNull LoadingTextView loadingText,
      @NonNull TextView title, @NonNull RoundedImageView avatar, @NonNull ImageView icon,
      @NonNull LinearLayout topBar, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout headerContainer, @NonNull RelativeLayout contentContainer,
      @NonNull TextView subtitle, @NonNull PlaceHolderView emptyView) {
    this.rootView = rootView;
    this.capsule = capsule;
    this.placeholder = placeholder;
    this.frame = frame;
    this.progress = progress;
    this.loadingText = loadingText;
    this.title = title;
    this.avatar = avatar;
    this.icon = icon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.subtitle = subtitle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view tree and inflates nothing itself. A labeled block lets any
   * failed lookup break out to the shared throw, which skips the constructor.
   */
  @NonNull
  public static PlaceholderCapsuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.capsule;
      // findChildViewById returns null when no matching view is found, and that null triggers the
      // break.
      Capsule capsule = ViewBindings.findChildViewById(rootView, id);
      if (capsule == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only that ID is reported: if title and subtitle were
      // both missing, the message would name title, which is checked earlier.
      id = R.id.placeholder;
      PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.progress;
      FinProgressView2 progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      LoadingTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      PlaceHolderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new PlaceholderCapsuleBinding((RelativeLayout) rootView, capsule, placeholder, frame,
          progress, loadingText, title, avatar, icon, topBar, bottomBar, headerContainer,
          contentContainer, subtitle, emptyView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // the ID's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
