/*
 * Maps a user-card layout's ConstraintLayout root and ten child views, found by id, into the
 * UserCardBinding fields. It declares no variables or observed fields. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeableItemBinding extends UserCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 10 come from these ids; slot 0 is the root. Example: btnMore goes to slot 9,
        // which becomes the first constructor argument as an ImageButton.
        VIEWS_WITH_IDS.put(R.id.userHead, 1);
        VIEWS_WITH_IDS.put(R.id.coverImg, 2);
        VIEWS_WITH_IDS.put(R.id.llDescription, 3);
        VIEWS_WITH_IDS.put(R.id.infoContainer, 4);
        VIEWS_WITH_IDS.put(R.id.tvDescription, 5);
        VIEWS_WITH_IDS.put(R.id.tvLikeCount, 6);
        VIEWS_WITH_IDS.put(R.id.tvCommentCount, 7);
        VIEWS_WITH_IDS.put(R.id.tvShareCount, 8);
        VIEWS_WITH_IDS.put(R.id.btnMore, 9);
        VIEWS_WITH_IDS.put(R.id.layoutRightLabel, 10);
    }

    private long mDirtyFlags = -1L;


    public ShapeableItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private ShapeableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a view whose type
        // differs from its cast fails construction with ClassCastException.
        super(bindingComponent, view, 0
                , (ImageButton) bindings[9]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                );
        // Clears the root's binding tag, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; executeBindings never tests which
                // bit is set.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
