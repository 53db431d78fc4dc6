package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a header row; bind fails when any required child view is missing.
 */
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
      // The view is inflated unattached so that attaching stays the caller's choice.
      View root = inflater.inflate(2131558476, parent, false);
      // With attachToParent true a non-null parent is needed, or addView throws.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static HeaderRowBinding bind(View rootView) {
      // id of the view being looked up, reported if it is missing
      int id = 2131362102;
      // Children are looked up in order, and id is updated before each lookup so the error names
      // the first missing view.
      LinearLayout header = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362102);
      if (header != null) {
         id = 2131362103;
         View divider = ViewBindings.findChildViewById(rootView, 2131362103);
         if (divider != null) {
            id = 2131362104;
            View footer = ViewBindings.findChildViewById(rootView, 2131362104);
            if (footer != null) {
               id = 2131362823;
               ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, 2131362823);
               if (icon != null) {
                  id = 2131362824;
                  TextView label = (TextView)ViewBindings.findChildViewById(rootView, 2131362824);
                  if (label != null) {
                     return new HeaderRowBinding((LinearLayout)rootView, header, divider, footer, icon, label);
                  }
               }
            }
         }
      }

      // Reached only when a lookup fails; the resource name makes the missing view easy to
      // identify.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
