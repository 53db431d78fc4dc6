/*
 * Abstract data binding base that holds an icon, a text view and a LinearLayout container; the
 * constructor takes the container last, after the icon and the text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextLinearBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView icon;

    public final TextView text;

    protected ImageTextLinearBaseBinding(Object obj, View view, int i, ImageView imageView, TextView textView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.text = textView;
        this.container = linearLayout;
    }
}
