/*
 * Binds a list page layout to an avatar, a container, a RecyclerView and four text views, each
 * found by id into an eight-slot array with slot 0 as the ConstraintLayout root. The binding
 * declares no variables or observed fields, so its only state is one dirty flag that invalidateAll
 * sets and executeBindings clears. The binding writes no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.games.yikegames.R;

public class ListPageBinding extends AvatarListBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   public ListPageBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to match the superclass's parameter order. For example, the title id
      // sits at slot 5 but is the fourth view argument, while the subtitle at slot 2 comes fifth.
      super(bindingComponent, root, 0, (CircleImageView)bindings[1], (LinearLayout)bindings[3], (RecyclerView)bindings[7], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[4]);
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
     // Returns false for every id, because the layout has no variables.
     return false;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.list_page_avatar, 1);
      sViewsWithIds.put(R.id.list_page_subtitle_text, 2);
      sViewsWithIds.put(R.id.list_page_container, 3);
      sViewsWithIds.put(R.id.list_page_action_text, 4);
      sViewsWithIds.put(R.id.list_page_title_text, 5);
      sViewsWithIds.put(R.id.list_page_count_text, 6);
      sViewsWithIds.put(R.id.list_page_list, 7);
   }
}
