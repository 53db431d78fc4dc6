/*
 * Data-binding base that exposes a LinearLayout and two rounded image views as public final
 * fields, filled once by the protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AbstractRoundedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RoundedImageView firstImage;

    @NonNull
    public final RoundedImageView secondImage;

    /**
     * Both image parameters have the same type, so a caller that swaps them still compiles but
     * binds the two views the wrong way round.
     */
    protected AbstractRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentLayout, RoundedImageView firstImage,
                                     RoundedImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
