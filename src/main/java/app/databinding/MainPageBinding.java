/*
 * Binds the main page layout, whose views are found into an eighteen-slot array rooted at a
 * CoordinatorLayout, and passes them to MainLayoutBinding. The two included layouts in slots 3 and
 * 4 are wrapped with their own static bind methods rather than as nested data bindings. There are
 * no variables or observed fields, so the only state is one dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.games.yikegames.widget.program.widget.Capsule;

import com.games.yikegames.R;

public class MainPageBinding extends MainLayoutBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final CoordinatorLayout rootLayout;

   private final PlaceHolderViewBinding toolbarBinding;

   private final PlaceholderCapsuleBinding capsuleBinding;
   private long mDirtyFlags;

   public MainPageBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
   }

   private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1 to 4 have no entry in the id table; the rest are placed by id. For example, the
      // game-load id maps to slot 6, which becomes the body argument and ends up stored in
      // clGameLoad.
      super(bindingComponent, root, 0, (Capsule)bindings[17], (LinearLayout)bindings[15], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[6], (FrameLayout)bindings[16], (FrameLayout)bindings[11], (FrameLayout)bindings[14], (FrameLayout)bindings[13], (FrameLayout)bindings[12], (FrameLayout)bindings[1], (ImageButton)bindings[8], (ImageView)bindings[5], (RelativeLayout)bindings[7], (TextView)bindings[9], (TextView)bindings[10]);
      this.mDirtyFlags = -1L;
      // Clears leftover tags on the two inherited views that are not looked up by id.
      this.clMiniSpace.setTag(null);
      this.extraFrame.setTag(null);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      this.rootLayout.setTag(null);
      Object toolbarView = bindings[3];
      // Each include is bound only if mapping produced a view for its slot. Otherwise the field
      // stays null, so any code reading it must check for null.
      this.toolbarBinding = toolbarView != null ? PlaceHolderViewBinding.bind((View)toolbarView) : null;
      Object capsuleView = bindings[4];
      this.capsuleBinding = capsuleView != null ? PlaceholderCapsuleBinding.bind((View)capsuleView) : null;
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
      sViewsWithIds.put(R.id.main_page_mini_logo, 5);
      sViewsWithIds.put(R.id.main_page_game_load, 6);
      sViewsWithIds.put(R.id.main_page_toolbar, 7);
      sViewsWithIds.put(R.id.main_page_back_button, 8);
      sViewsWithIds.put(R.id.main_page_title_text, 9);
      sViewsWithIds.put(R.id.main_page_subtitle_text, 10);
      sViewsWithIds.put(R.id.main_page_top_frame, 11);
      sViewsWithIds.put(R.id.main_page_game_banner_bottom, 12);
      sViewsWithIds.put(R.id.main_page_game_banner_top, 13);
      sViewsWithIds.put(R.id.main_page_game_ad_load, 14);
      sViewsWithIds.put(R.id.main_page_footer, 15);
      sViewsWithIds.put(R.id.main_page_left_frame, 16);
      sViewsWithIds.put(R.id.main_page_capsule, 17);
   }
}
