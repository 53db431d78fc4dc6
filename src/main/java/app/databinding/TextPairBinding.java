/*
 * Binds a two-text layout with a divider view, found by id into a four-slot array whose slot 0 is
 * the ConstraintLayout root. There are no variables or observed fields, so the binding state is
 * one dirty flag. invalidateAll sets the flag and schedules a rebind, and executeBindings clears
 * it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.games.yikegames.R;

public class TextPairBinding extends TextPairBaseBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   public TextPairBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The title id's slot 3 is passed first, the subtitle's slot 1 second, and the divider-line
      // view in slot 2 last, matching the superclass's parameter order.
      super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[1], (View)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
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
      sViewsWithIds.put(R.id.text_pair_subtitle_text, 1);
      sViewsWithIds.put(R.id.info_row_line, 2);
      sViewsWithIds.put(R.id.text_pair_title_text, 3);
   }
}
