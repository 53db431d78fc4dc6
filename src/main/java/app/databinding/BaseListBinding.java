/*
 * Abstract ViewDataBinding base for a layout with a ConstraintLayout, an avatar ImageView, an
 * AutoLoadRecyclerView and three TextViews, all stored by the protected constructor after the
 * superclass setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.widget.AutoLoadRecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

    public final ConstraintLayout content;
    public final ImageView mAvatar;
    public final AutoLoadRecyclerView mPager1;
    public final TextView mText;
    public final TextView mTv;
    public final TextView mTitle;


    /**
     * Argument names differ from the fields they fill: constraintLayout goes to content, iv to
     * mAvatar, rv01 to mPager1 and tvText to mText, and the title TextView comes before mTv.
     */
    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount,
                              ConstraintLayout constraintLayout, ImageView iv, AutoLoadRecyclerView rv01,
                              TextView tvText, TextView tvTitle, TextView mTv) {
        super(bindingComponent, root, localFieldCount);
        this.content = constraintLayout;
        this.mAvatar = iv;
        this.mPager1 = rv01;
        this.mText = tvText;
        this.mTv = mTv;
        this.mTitle=tvTitle;
    }
}
