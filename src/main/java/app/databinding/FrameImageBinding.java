/*
 * Concrete binding for a FrameLayout root holding a frame, an image, a content layout and a title
 * text. The public constructor maps the inflated tree into a five-slot array. The private
 * constructor casts slots 1 to 4 into the base class fields and keeps slot 0 as the root. The
 * layout declares no variables, so binding work reduces to a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;

public class FrameImageBinding extends FrameImageBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Each id maps to the array slot that mapBindings fills with that view; slot 0 is reserved
        // for the root, so the ids start at 1.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frame_layout, 1);
        VIEWS_WITH_IDS.put(R.id.image_view, 2);
        VIEWS_WITH_IDS.put(R.id.content_layout, 3);
        VIEWS_WITH_IDS.put(R.id.title_text, 4);
    }

    @NonNull
    private final FrameLayout rootFrame;

    /**
     * The -1L value lasts only until the constructor's invalidateAll sets 1; any nonzero value
     * counts as pending.
     */
    private long dirtyFlags = -1L;

    public FrameImageBinding(DataBindingComponent bindingComponent, @NonNull View view) {

        // The 5 is the slot count: the root plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FrameImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The frame argument is slot 1, mapped from frame_layout, and the content layout
        // argument is slot 3, mapped from content_layout, so each cast fits the view that id
        // really names.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1],
                (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
        this.rootFrame = (FrameLayout) bindings[0];
        // This clears the layout tag on the root; setRootTag then records this binding on the root
        // view so it can be looked up from the view later.
        this.rootFrame.setTag(null);

        setRootTag(view);
        // Runs last so that the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
