/*
 * Keeps direct references to twenty-four views of one layout: three ImageViews, three
 * ShapeableImageViews, three ConstraintLayouts and fifteen TextViews. The abstract constructor
 * passes the component, root and observed-field count to ViewDataBinding, then copies each
 * argument into the public final field of the same name, so callers reach the views through the
 * binding without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {

    /**
     * The three icons are plain ImageViews, while the shapeImage fields below are
     * ShapeableImageViews; the two groups take different argument types in the constructor.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ShapeableImageView shapeImageOne;
    public final ShapeableImageView shapeImageTwo;
    public final ShapeableImageView shapeImageThree;
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;

    /**
     * Arguments are matched by position only. Fifteen consecutive parameters share the TextView
     * type, and three each share ImageView, ShapeableImageView and ConstraintLayout, so a subclass
     * passing two same-typed views in swapped order still compiles but puts, say, textFour's view
     * into textFive.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne
        , ImageView iconTwo
        , ImageView iconThree
        , ShapeableImageView shapeImageOne
        , ShapeableImageView shapeImageTwo
        , ShapeableImageView shapeImageThree
        , ConstraintLayout cardOne
        , ConstraintLayout cardTwo
        , ConstraintLayout cardThree
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        , TextView textFive
        , TextView textSix
        , TextView textSeven
        , TextView textEight
        , TextView textNine
        , TextView textTen
        , TextView textEleven
        , TextView textTwelve
        , TextView textThirteen
        , TextView textFourteen
        , TextView textFifteen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.shapeImageOne = shapeImageOne;
        this.shapeImageTwo = shapeImageTwo;
        this.shapeImageThree = shapeImageThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        // textOne to textFifteen are assigned in declaration order, keeping fields, parameters and
        // assignments aligned one to one.
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
    }

}
