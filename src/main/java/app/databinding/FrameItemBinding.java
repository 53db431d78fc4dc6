/*
 * Binds an item layout with a FrameLayout root, a RelativeLayout, an image and a label, found by
 * id into a four-slot array. The binding has no variables or observed fields, so its only state is
 * one dirty flag. invalidateAll sets the flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.games.yikegames.R;

public class FrameItemBinding extends ImageTextBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   public FrameItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private FrameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root. The id table puts the content layout in slot 1, the icon in slot 2 and
      // the label in slot 3, and they are passed here in the superclass's order.
      super(bindingComponent, root, 0, (FrameLayout)bindings[0], (ImageView)bindings[2], (RelativeLayout)bindings[1], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public boolean setVariable(int variableId, Object variable) {
     return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.frame_item_content_layout, 1);
      sViewsWithIds.put(R.id.frame_item_icon_image, 2);
      sViewsWithIds.put(R.id.frame_item_label_text, 3);
   }
}
