/*
 * Abstract ViewDataBinding base holding a ConstraintLayout, a logo ImageView, a ShapeableImageView
 * and six TextViews. A subclass supplies the views, and the constructor stores them after the
 * superclass setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseProfileBinding extends ViewDataBinding {

    public final ShapeableImageView imgHead;
    public final ImageView imgLogo;
    public final ConstraintLayout llProfile;
    public final TextView tvLevel;
    public final TextView tvLoading;
    public final TextView tvNotes;
    public final TextView tvScore;
    public final TextView tvTime;
    public final TextView tvUsername;

    /**
     * Parameters run container, logo, head image, then the six TextViews from username to loading.
     * This order is unlike the field list, so subclasses must follow this one.
     */
    protected BaseProfileBinding(Object bindingComponent, View root, int localFieldCount,ConstraintLayout llProfile, ImageView imgLogo, ShapeableImageView imgHead,
                                 TextView tvUsername, TextView tvScore, TextView tvLevel, TextView tvNotes, TextView tvTime, TextView tvLoading) {
        super(bindingComponent, root, localFieldCount);
        this.llProfile = llProfile;
        this.imgLogo = imgLogo;
        this.imgHead = imgHead;
        this.tvUsername = tvUsername;
        this.tvScore = tvScore;
        this.tvLevel = tvLevel;
        this.tvNotes = tvNotes;
        this.tvTime = tvTime;
        this.tvLoading = tvLoading;
    }
}
