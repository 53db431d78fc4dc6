/*
 * Keeps direct references to twenty-two views of one layout so callers can reach them through the
 * binding instead of looking them up: a back ImageButton, two ImageViews, a ConstraintLayout,
 * sixteen RatioImageView icons, a SlidingFinishLayout and a TextView. The abstract constructor
 * passes the component, root view and observed-field count to ViewDataBinding first, then copies
 * each view argument into the public final field of the same name, so the set of views is fixed
 * for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.SlidingFinishLayout;
import com.games.yikegames.widget.ratio.RatioImageView;

public abstract class GalleryBindingBase extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ConstraintLayout rootLayout;
    /**
     * iconOne to iconSixteen are declared, passed and assigned in the same numeric order, which
     * keeps the parameter list and the field list aligned one to one.
     */
    public final RatioImageView iconOne;
    public final RatioImageView iconTwo;
    public final RatioImageView iconThree;
    public final RatioImageView iconFour;
    public final RatioImageView iconFive;
    public final RatioImageView iconSix;
    public final RatioImageView iconSeven;
    public final RatioImageView iconEight;
    public final RatioImageView iconNine;
    public final RatioImageView iconTen;
    public final RatioImageView iconEleven;
    public final RatioImageView iconTwelve;
    public final RatioImageView iconThirteen;
    public final RatioImageView iconFourteen;
    public final RatioImageView iconFifteen;
    public final RatioImageView iconSixteen;
    public final SlidingFinishLayout slidingLayout;
    public final TextView titleText;

    /**
     * Arguments are matched by position only, and sixteen consecutive parameters share the
     * RatioImageView type, so a subclass that passes two icons in swapped order still compiles but
     * binds, for example, iconTwo to the view meant for iconThree.
     */
    protected GalleryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageView imageOne
        , ImageView imageTwo
        , ConstraintLayout rootLayout
        , RatioImageView iconOne
        , RatioImageView iconTwo
        , RatioImageView iconThree
        , RatioImageView iconFour
        , RatioImageView iconFive
        , RatioImageView iconSix
        , RatioImageView iconSeven
        , RatioImageView iconEight
        , RatioImageView iconNine
        , RatioImageView iconTen
        , RatioImageView iconEleven
        , RatioImageView iconTwelve
        , RatioImageView iconThirteen
        , RatioImageView iconFourteen
        , RatioImageView iconFifteen
        , RatioImageView iconSixteen
        , SlidingFinishLayout slidingLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
        this.iconThirteen = iconThirteen;
        this.iconFourteen = iconFourteen;
        this.iconFifteen = iconFifteen;
        this.iconSixteen = iconSixteen;
        this.slidingLayout = slidingLayout;
        this.titleText = titleText;
    }

}
