/*
 * Binds a layout that includes view_title together with two TextViews. mapBindings fills five
 * slots: the root LinearLayout at 0, the FrameLayout holding the include at 1, the include's
 * CardBinding4 at 2, tools_right_text at 3 and content_frame at 4. The include is a contained
 * binding watched as local field 0. Its changes, invalidation, pending state and execution
 * therefore follow this binding's dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class TitledFrameBinding extends AbstractTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    static {
        // Five slots in total. setIncludes places the binding of the view_title include, found
        // inside the view at slot 1, into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tools_right_text, 3);
        viewIdMap.put(R.id.content_frame, 4);
    }

    private final FrameLayout contentFrame;

    private final LinearLayout container;

    /**
     * Bit value 1 marks a title change and bit value 2 a full invalidation; -1 starts with every
     * bit set.
     */
    private long mDirtyFlags = -1;

    public TitledFrameBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIdMap));
    }

    private TitledFrameBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed field, the include. content_frame at slot 4 is passed before
        // tools_right_text at slot 3, and both are cast to TextView.
        super(dataBindingComponent, view, 1, (TextView) bindings[4], (TextView) bindings[3], (CardBinding4) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);

        // titleBinding is the superclass field holding slot 2; registering it as contained ties
        // its rebinds to this binding.
        setContainedBinding(this.titleBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                return onTitleChanged((CardBinding4) obj, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs any pending bindings in the include after this binding's own flags have been
        // cleared.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include makes this binding pending as well.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    private boolean onTitleChanged(CardBinding4 title, int fieldId) {
        // Only BR._all sets bit 1; any specific field id returns false and leaves the flags as
        // they are.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
