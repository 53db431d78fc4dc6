/*
 * Binds a title item layout: mapBindings fills a two-slot array with the ConstraintLayout root at
 * slot 0 and the title text, found by id, at slot 1. There are no variables or observed fields, so
 * the binding tracks only one dirty flag, set by invalidateAll and cleared by executeBindings, and
 * it never writes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.games.yikegames.R;

public class TitleItemBinding extends TitleBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // The flag starts at -1 and invalidateAll then sets it to 1, so hasPendingBindings reports
      // true until the first executeBindings pass.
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
      sViewsWithIds.put(R.id.title_item_title_text, 1);
   }
}
