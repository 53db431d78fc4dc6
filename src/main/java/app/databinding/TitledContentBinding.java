/*
 * Binds a form layout rooted at a CoordinatorLayout into ListFormBinding. Twenty-one view slots
 * are mapped, and nineteen views plus the binding of an included view_title layout are passed to
 * the superclass. Invalidation, pending checks and execution all reach that child binding too:
 * invalidating the parent invalidates the child, a whole-object child change marks the parent
 * dirty, and executing the parent also runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.BR;
import com.games.yikegames.R;

public class TitledContentBinding extends ListFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootView;
    private final FrameLayout frame;
    private long dirtyFlags = -1;

    public TitledContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TitledContentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The local field count is 1, for the child binding; slot 2 holds the view_title binding
        // created from the include, cast to CardBinding4.
        super(bindingComponent, root, 1, (TextView) objects[20], (CheckBox) objects[18], (CheckBox) objects[11], (EditText) objects[15], (EditText) objects[9], (ImageView) objects[5], (LinearLayout) objects[17], (LinearLayout) objects[4], (RecyclerView) objects[14], (TextView) objects[6], (TextView) objects[7], (TextView) objects[19], (TextView) objects[16], (TextView) objects[10], (TextView) objects[13], (TextView) objects[12], (TextView) objects[8], (TextView) objects[3], (CardBinding4) objects[2]);
        this.rootView = (CoordinatorLayout) objects[0];
        this.rootView.setTag(null);
        this.frame = (FrameLayout) objects[1];
        this.frame.setTag(null);
        // Makes this binding the container of the child, so a rebind that the child requests is
        // routed through this binding.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The child's bindings run after this binding clears its own flags, so one execution
        // leaves both up to date.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks this binding's own full invalidation, and value 1 is ORed in by
            // onTitleChanged. For example, invalidateAll gives 2, a later child change makes it 3,
            // and executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        // titleBinding is dereferenced without a null check, so slot 2 must hold the included
        // binding.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the child binding, is observed; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onTitleChanged((CardBinding4) object, fieldId);
    }

    private boolean onTitleChanged(CardBinding4 binding, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; changes to single child
        // fields return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view in slot 1 contains the view_title include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_container, 3);
        sViewsWithIds.put(R.id.attachment_button, 4);
        sViewsWithIds.put(R.id.emoji_button, 5);
        sViewsWithIds.put(R.id.choice_1_button, 6);
        sViewsWithIds.put(R.id.choice_2_button, 7);
        sViewsWithIds.put(R.id.segment, 8);
        sViewsWithIds.put(R.id.image_box, 9);
        sViewsWithIds.put(R.id.input_box, 10);
        sViewsWithIds.put(R.id.template, 11);
        sViewsWithIds.put(R.id.too_long, 12);
        sViewsWithIds.put(R.id.too_short, 13);
        sViewsWithIds.put(R.id.images, 14);
        sViewsWithIds.put(R.id.choice_serial, 15);
        sViewsWithIds.put(R.id.label, 16);
        sViewsWithIds.put(R.id.extra_button, 17);
        sViewsWithIds.put(R.id.choice_4_button, 18);
        sViewsWithIds.put(R.id.choice_5_button, 19);
        sViewsWithIds.put(R.id.choice_3_button, 20);
    }
}
