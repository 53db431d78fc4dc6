/*
 * Fills the 24 RatioGridBinding fields of a four-tile grid layout from a 27-slot view array. It
 * also keeps the root, a LinearLayout, and an ItemDetailBinding that is attached to slot 2 when
 * that view exists. It declares no variables or observed fields. invalidateAll therefore only
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.R;
import com.games.yikegames.widget.ratio.RatioFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class GridItemsBinding extends RatioGridBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Ids map to slots 3 to 26 in blocks of six per tile: frame, layout, image, then three
        // texts. Example for tile one: frameOne 3, layoutOne 4, imageOne 5, textFive 6, textNine
        // 7, textOne 8. Tile two adds 6 to each: frameTwo 9 through textTwo 14.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frameOne, 3);
        VIEWS_WITH_IDS.put(R.id.layoutOne, 4);
        VIEWS_WITH_IDS.put(R.id.imageOne, 5);
        VIEWS_WITH_IDS.put(R.id.textFive, 6);
        VIEWS_WITH_IDS.put(R.id.textNine, 7);
        VIEWS_WITH_IDS.put(R.id.textOne, 8);
        VIEWS_WITH_IDS.put(R.id.frameTwo, 9);
        VIEWS_WITH_IDS.put(R.id.layoutTwo, 10);
        VIEWS_WITH_IDS.put(R.id.imageTwo, 11);
        VIEWS_WITH_IDS.put(R.id.textSix, 12);
        VIEWS_WITH_IDS.put(R.id.textTen, 13);
        VIEWS_WITH_IDS.put(R.id.textTwo, 14);
        VIEWS_WITH_IDS.put(R.id.frameThree, 15);
        VIEWS_WITH_IDS.put(R.id.layoutThree, 16);
        VIEWS_WITH_IDS.put(R.id.imageThree, 17);
        VIEWS_WITH_IDS.put(R.id.textSeven, 18);
        VIEWS_WITH_IDS.put(R.id.textEleven, 19);
        VIEWS_WITH_IDS.put(R.id.textThree, 20);
        VIEWS_WITH_IDS.put(R.id.frameFour, 21);
        VIEWS_WITH_IDS.put(R.id.layoutFour, 22);
        VIEWS_WITH_IDS.put(R.id.imageFour, 23);
        VIEWS_WITH_IDS.put(R.id.textEight, 24);
        VIEWS_WITH_IDS.put(R.id.textTwelve, 25);
        VIEWS_WITH_IDS.put(R.id.textFour, 26);
    }
    // views
    private final FrameLayout mRoot;
    private final LinearLayout mContent;
    private final ItemDetailBinding innerBinding;

    /**
     * Every bit is set at the start, so the binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;


    public GridItemsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, INCLUDES, VIEWS_WITH_IDS));
    }
    private GridItemsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type in the layout. The arguments follow the superclass
        // parameter order, grouped by kind, so the indices jump between tiles: 4, 10, 16, 22 for
        // the four layouts.
        super(bindingComponent, view, 0
                , (RatioFrameLayout) bindings[4]
                , (RatioFrameLayout) bindings[10]
                , (RatioFrameLayout) bindings[16]
                , (RatioFrameLayout) bindings[22]
                , (ShapeableImageView) bindings[5]
                , (ShapeableImageView) bindings[11]
                , (ShapeableImageView) bindings[17]
                , (ShapeableImageView) bindings[23]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[21]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[25]
                );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContent = (LinearLayout) bindings[1];
        this.mContent.setTag(null);
        // bind runs only when slot 2 holds a view; otherwise innerBinding is null.
        this.innerBinding = bindings[2] != null ? ItemDetailBinding.bind((View) bindings[2]) : null;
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and no case to handle.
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
