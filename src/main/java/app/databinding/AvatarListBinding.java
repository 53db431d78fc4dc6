/*
 * Holds final references to an avatar, a container, a RecyclerView and four text views of one list
 * layout. A subclass locates the views and passes them to the constructor, which stores each under
 * its field, while ViewDataBinding handles binding state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarListBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final LinearLayout container;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView actionText;

    /**
     * Parameter order must match the subclass's call. ListPageBinding passes its mapped slots in
     * exactly this order, so reordering the same-typed text view parameters would still compile
     * but silently swap views.
     */
    protected AvatarListBinding(Object bindingComponent, View view, int localFieldCount,
                                CircleImageView avatar, LinearLayout container, RecyclerView list,
                                TextView titleText, TextView subtitleText, TextView countText,
                                TextView actionText) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionText = actionText;
    }
}
