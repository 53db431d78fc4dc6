/*
 * Wires an eleven-slot layout of logo images, a cover, flags and name labels into the CardBinding2
 * fields and binds no variables, so its only state is a dirty flag. The constructor maps views by
 * slot and invalidates once, and the first executeBindings clears the flag; setVariable and
 * onFieldChange reject every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class GameItemBinding extends CardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Slot 0 is the root, and each id below takes the slot number given, so mapBindings is
        // told there are eleven slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backView, 1);
        viewIds.put(R.id.brandLogo, 2);
        viewIds.put(R.id.cardTitle, 3);
        viewIds.put(R.id.cover, 4);
        viewIds.put(R.id.demoFlag, 5);
        viewIds.put(R.id.flag, 6);
        viewIds.put(R.id.gameLogo, 7);
        viewIds.put(R.id.gameName, 8);
        viewIds.put(R.id.gameNameCn, 9);
        viewIds.put(R.id.platName, 10);
    }

    public GameItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    private GameItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] b) {
        // Arguments follow the superclass parameter order, not slot order, so slot 5 goes second
        // and slot 1 goes seventh; reordering either list would pass the wrong views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) b[0]
                , (ImageView) b[5]
                , (ShapeableImageView) b[6]
                , (ShapeableImageView) b[7]
                , (ImageView) b[2]
                , (RatioFrameLayout) b[4]
                , (RelativeLayout) b[1]
                , (TextView) b[9]
                , (TextView) b[3]
                , (TextView) b[10]
                , (TextView) b[8]
        );
        // The root's tag is cleared once it is mapped. With zero observed fields, the value 1 set
        // by invalidateAll is the only flag, and hasPendingBindings stays true until
        // executeBindings runs.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
