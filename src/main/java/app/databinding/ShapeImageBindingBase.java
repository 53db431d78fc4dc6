/*
 * Abstract binding holding one ShapeableImageView: the constructor forwards component, root and
 * observed-field count to ViewDataBinding, then stores shapeImage as ivDetailImg.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBindingBase extends ViewDataBinding {

    public final ShapeableImageView ivDetailImg;

    protected ShapeImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView shapeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDetailImg = shapeImage;
    }

}
