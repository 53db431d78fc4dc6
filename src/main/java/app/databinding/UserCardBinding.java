/*
 * Declares the views of a user card layout: a back button, an image, a shaped avatar image, a
 * linear layout, a ConstraintLayout and six text views. The constructor only copies the references
 * a subclass passes, and every field is final, so none can change once the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final ImageView imageView;

    public final ShapeableImageView avatarImage;

    public final LinearLayout layout;

    /**
     * Here rootLayout is a public field passed in like the other views, unlike the private
     * rootLayout fields that the other bindings in this package keep.
     */
    public final ConstraintLayout rootLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    protected UserCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton backButton, ImageView imageView, ShapeableImageView avatarImage, LinearLayout layout
            , ConstraintLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree
            , TextView textFour, TextView textFive, TextView textSix
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
