/*
 * Concrete binding for a detail layout with no variables or expressions. It locates thirty-one
 * views by id, plus the root, and hands them to AbstractWebDetailBinding; after that it only
 * tracks whether a rebind is pending. The static table maps each view id to a slot in the array
 * that ViewDataBinding.mapBindings fills, and the private constructor casts those slots in the
 * parent's parameter order. dirtyFlags is the shared state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.games.yikegames.R;
import com.google.android.material.imageview.ShapeableImageView;

public class DetailScreenBinding2 extends AbstractWebDetailBinding {

    /**
     * No included layouts, so mapBindings only resolves plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Ids take slots 1 to 31, and slot 0 is left for the root view. These slot numbers must
        // match the casts in the private constructor.
        viewIdIndex.put(R.id.mainContent, 1);
        viewIdIndex.put(R.id.btnBack, 2);
        viewIdIndex.put(R.id.imgStar, 3);
        viewIdIndex.put(R.id.klava, 4);
        viewIdIndex.put(R.id.btnShare, 5);
        viewIdIndex.put(R.id.btnShareFriends, 6);
        viewIdIndex.put(R.id.titleDetail, 7);
        viewIdIndex.put(R.id.btnDownload, 8);
        viewIdIndex.put(R.id.recommendText, 9);
        viewIdIndex.put(R.id.btnSetting, 10);
        viewIdIndex.put(R.id.recommend, 11);
        viewIdIndex.put(R.id.btnShareBarter, 12);
        viewIdIndex.put(R.id.titleResults, 13);
        viewIdIndex.put(R.id.btnUpload, 14);
        viewIdIndex.put(R.id.table, 15);
        viewIdIndex.put(R.id.searchGroup, 16);
        viewIdIndex.put(R.id.titleSearch, 17);
        viewIdIndex.put(R.id.searchGoodsTitle, 18);
        viewIdIndex.put(R.id.detailRight, 19);
        viewIdIndex.put(R.id.detailVipSearch, 20);
        viewIdIndex.put(R.id.detailTheSame, 21);
        viewIdIndex.put(R.id.detailFactory, 22);
        viewIdIndex.put(R.id.titleUpload, 23);
        viewIdIndex.put(R.id.btnUploadBarter, 24);
        viewIdIndex.put(R.id.uploadTheSame, 25);
        viewIdIndex.put(R.id.uploadButton, 26);
        viewIdIndex.put(R.id.imgPh, 27);
        viewIdIndex.put(R.id.goodsTitle, 28);
        viewIdIndex.put(R.id.desTitle, 29);
        viewIdIndex.put(R.id.detailTitle, 30);
        viewIdIndex.put(R.id.btnHelp, 31);
    }

    /**
     * Bit word of pending work: nonzero means a rebind is due, zero means the pass has run. It is
     * only touched under this object's lock.
     */
    private long dirtyFlags;

    public DetailScreenBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the 31 ids from the table plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewIdIndex));
    }

    private DetailScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Each slot is cast to the type the parent expects at that position, in the parent's order
        // rather than slot order. A view of another type throws ClassCastException here. For
        // example, slot 0 is the ConstraintLayout root and slot 19 is the WebView.
        super(bindingComponent, root, 0, (ConstraintLayout) array[11],
                (ConstraintLayout) array[20], (ConstraintLayout) array[26],
                (FrameLayout) array[15], (ImageButton) array[2], (ImageButton) array[31],
                (ImageView) array[30], (ImageView) array[27],
                (ImageView) array[12], (ShapeableImageView) array[6],
                (ImageView) array[5], (ImageView) array[3],
                (ImageView) array[25], (ConstraintLayout) array[0],
                (LinearLayout) array[14], (LinearLayout) array[8],
                (NestedScrollView) array[1],
                (RecyclerView) array[16], (RecyclerView) array[22],
                (RecyclerView) array[10], (RecyclerView) array[24],
                (ShapeableImageView) array[28], (TextView) array[18],
                (TextView) array[17], (TextView) array[9],
                (TextView) array[7], (TextView) array[29],
                (TextView) array[21], (TextView) array[23],
                (TextView) array[13], (View) array[4], (WebView) array[19]);
        this.dirtyFlags = -1;
        // contentLayout is a field of the parent. Its tag is cleared before setRootTag records
        // this binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }


    /**
     * There are no expressions to evaluate. Clearing the flags under the lock is the whole pass,
     * after which hasPendingBindings returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the same lock the writers use. For example, 0x1 after invalidateAll
     * gives true, and 0 after executeBindings gives false.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean dirty;
            if (dirtyFlags != 0L) {
                dirty = true;
            } else {
                dirty = false;
            }
            return dirty;
        }
    }

    /**
     * The flag is set before requestRebind, so the scheduled pass sees pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
