/*
 * Binds a layout with a RelativeLayout root to RoundedImageBinding by mapping four view slots: the
 * root comes from its binding tag, and right_image, left_image and ad_container come through
 * sViewsWithIds. The private constructor forwards slots 3, 1 and 2 to the superclass. With no
 * variables or observed fields, the class only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImagePairBinding extends RoundedImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootView;
    private long dirtyFlags = -1;

    public ImagePairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The ad_container LinearLayout goes first, then the right_image view, then the left_image
        // view.
        super(bindingComponent, root, 0, (LinearLayout) objects[3], (RoundedImageView) objects[1], (RoundedImageView) objects[2]);
        this.rootView = (RelativeLayout) objects[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag is checked, because there are no child bindings whose pending state would
        // need to be combined.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_image, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }
}
