package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for the profile header binding.
 */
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
     * The six text views map in order to username, score, level, notes, time and loading.
     */
    protected BaseProfileBinding(Object bindingComponent, View root, int localFieldCount,ConstraintLayout cl01, ImageView iv01, ShapeableImageView sv,
                                 TextView tv01, TextView tv02, TextView tv03, TextView tv04, TextView tv05, TextView tv06) {
        super(bindingComponent, root, localFieldCount);
        // The ConstraintLayout argument is stored as llProfile.
        this.llProfile = cl01;
        this.imgLogo = iv01;
        this.imgHead = sv;
        this.tvUsername = tv01;
        this.tvScore = tv02;
        this.tvLevel = tv03;
        this.tvNotes = tv04;
        this.tvTime = tv05;
        this.tvLoading = tv06;
    }
}
