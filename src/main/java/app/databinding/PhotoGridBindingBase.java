/*
 * Abstract binding holding four views, a GridView, an ImageButton, a RoundedImageView and a
 * TextView, each stored in a public final field after ViewDataBinding receives the component, root
 * and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PhotoGridBindingBase extends ViewDataBinding {

    public final GridView gridView;
    public final ImageButton imageButton;
    public final RoundedImageView roundedImage;
    public final TextView titleText;

    /**
     * PhotoPickerBinding fills these parameters from bound slots 4, 3, 1 and 2, in that order.
     */
    protected PhotoGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridView
        , ImageButton imageButton
        , RoundedImageView roundedImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.imageButton = imageButton;
        this.roundedImage = roundedImage;
        this.titleText = titleText;
    }

}
