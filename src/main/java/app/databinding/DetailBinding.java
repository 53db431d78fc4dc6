/*
 * Binds a layout with three LinearLayout rows and a FrameLayout that includes the view_title
 * layout, whose binding is nested inside this one. Dirty bits track pending work: bit 1 is set
 * when the included binding reports a change, and bit 2 is set by invalidateAll. executeBindings
 * clears the bits and then runs the nested binding. No variables are accepted, so pending state
 * comes only from invalidation or the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class DetailBinding extends SidebarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final FrameLayout frameContainer;

public DetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a six-slot array from the root view, using sIncludes and sViewsWithIds to
    // place each view at its index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 5 and 4 hold the first, second and third rows, and slot 2 holds the included title
    // binding. A localFieldCount of 1 reserves observed field 0 for that included binding.
    super(bindingComponent, root, 1, (LinearLayout)bindings[3], (LinearLayout)bindings[5], (LinearLayout)bindings[4], (CardBinding4)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.frameContainer = (FrameLayout)bindings[1];
    this.frameContainer.setTag(null);
    // Marks the included binding as contained by this one.
    this.setContainedBinding(this.includedBinding);
    this.setRootTag(root);
    this.invalidateAll();
  }

  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }

    ViewDataBinding.executeBindingsOn(this.includedBinding);
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }

    if (this.includedBinding.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    this.includedBinding.invalidateAll();
    this.requestRebind();
  }

  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only observed field 0, the included binding, is handled. Any other index returns false, so
    // no rebind is requested.
    if (localFieldId != 0) {
      return false;
    } else {
      return this.onTitleChanged((CardBinding4)object, fieldId);
    }
  }

  private boolean onTitleChanged(CardBinding4 binding, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    }
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.detail_first_row, 3);
    sViewsWithIds.put(R.id.detail_third_row, 4);
    sViewsWithIds.put(R.id.detail_second_row, 5);
  }
}
