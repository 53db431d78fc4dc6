/*
 * Abstract holder for twenty-one views: one ImageButton, nine RatioImageView, one
 * RatioLinearLayout, two RatioRelativeLayout and eight TextView. A subclass passes them to the
 * protected constructor. It hands the component, root and local field count to ViewDataBinding
 * first, then assigns each view once to its public final field. No variables or observable state
 * live here; the class only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.ratio.RatioImageView;
import com.games.yikegames.widget.ratio.RatioLinearLayout;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageButton backButton;
    /**
     * The nine RatioImageView fields share one type, so two swapped constructor arguments would
     * still compile while each field points at the other's view.
     */
    public final RatioImageView avatarImage;
    public final RatioImageView bannerImage;
    public final RatioImageView badgeImage;
    public final RatioImageView thumbImage;
    public final RatioImageView logoImage;
    public final RatioImageView frameImage;
    public final RatioImageView cornerImage;
    public final RatioImageView shadowImage;
    public final RatioImageView overlayImage;
    public final RatioLinearLayout contentLayout;
    /**
     * Header and footer share a type and are told apart only by argument position.
     */
    public final RatioRelativeLayout headerLayout;
    public final RatioRelativeLayout footerLayout;
    /**
     * The eight TextView fields follow the same rule: what each one holds rests entirely on the
     * order in which the subclass passes them.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView discountText;
    public final TextView tagText;
    public final TextView descText;
    public final TextView extraText;

    /**
     * Parameters match the fields one for one in name and order; a subclass must keep this order,
     * since the compiler cannot catch swaps between same-typed arguments.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageButton backButton,
                             RatioImageView avatarImage,
                             RatioImageView bannerImage,
                             RatioImageView badgeImage,
                             RatioImageView thumbImage,
                             RatioImageView logoImage,
                             RatioImageView frameImage,
                             RatioImageView cornerImage,
                             RatioImageView shadowImage,
                             RatioImageView overlayImage,
                             RatioLinearLayout contentLayout,
                             RatioRelativeLayout headerLayout,
                             RatioRelativeLayout footerLayout,
                             TextView titleText,
                             TextView subtitleText,
                             TextView priceText,
                             TextView oldPriceText,
                             TextView discountText,
                             TextView tagText,
                             TextView descText,
                             TextView extraText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.logoImage = logoImage;
        this.frameImage = frameImage;
        this.cornerImage = cornerImage;
        this.shadowImage = shadowImage;
        this.overlayImage = overlayImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.tagText = tagText;
        this.descText = descText;
        this.extraText = extraText;
    }
}
