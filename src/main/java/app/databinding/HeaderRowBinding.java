/*
 * Finds the five required children of a header-row LinearLayout and wraps them in an immutable
 * ViewBinding. inflate builds the view tree and hands it to bind. bind checks each child in a
 * fixed order and throws, naming the first absent id, if any child is missing, so a returned
 * binding has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.games.yikegames.R;

public final class HeaderRowBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout header;
   public final View divider;
   public final View footer;
   public final ImageView icon;
   public final TextView label;

   private HeaderRowBinding(LinearLayout rootView, LinearLayout header, View divider, View footer, ImageView icon, TextView label) {
      this.rootView = rootView;
      this.header = header;
      this.divider = divider;
      this.footer = footer;
      this.icon = icon;
      this.label = label;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static HeaderRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so the parent only supplies layout params and the view is
      // added explicitly below. With attachToParent true, a null parent fails at addView.
      View root = inflater.inflate(2131558476, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static HeaderRowBinding bind(View rootView) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.header_row_header;
      // Each lookup runs only if the one before it succeeded, and id is advanced just before each
      // lookup, so id names the view that failed. For example, if header and divider exist but
      // footer doesn't, id holds the footer id.
      LinearLayout header = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.header_row_header);
      if (header != null) {
         id = R.id.header_row_divider;
         View divider = ViewBindings.findChildViewById(rootView, R.id.header_row_divider);
         if (divider != null) {
            id = R.id.header_row_footer;
            View footer = ViewBindings.findChildViewById(rootView, R.id.header_row_footer);
            if (footer != null) {
               id = R.id.header_row_icon;
               ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.header_row_icon);
               if (icon != null) {
                  id = R.id.header_row_label;
                  TextView label = (TextView)ViewBindings.findChildViewById(rootView, R.id.header_row_label);
                  if (label != null) {
                     // The cast requires the root itself to be a LinearLayout; any other root type
                     // throws ClassCastException.
                     return new HeaderRowBinding((LinearLayout)rootView, header, divider, footer, icon, label);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
