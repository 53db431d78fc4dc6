package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.GoodsBean;
import com.games.yikegames.widget.ratio.RatioRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base of a goods item of the category content list, bound to a GoodsBean: the game's logo, its
 * title (the goods name) and two more texts on a ratio root.
 */
public abstract class GoodsItemBinding4 extends ViewDataBinding {
    public final RatioRelativeLayout rootLayout;

    public final ShapeableImageView ivGameHead;

    public final TextView goodsDiscountText;

    public final TextView title;

    public final TextView priceText;

    /**
     * Null until a subclass sets it, so getGoods can return null.
     */
    protected GoodsBean mGoods;

    protected GoodsItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , RatioRelativeLayout rootLayout
            , ShapeableImageView ivGameHead
            , TextView goodsDiscountText
            , TextView title
            , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivGameHead = ivGameHead;
        this.goodsDiscountText = goodsDiscountText;
        this.title = title;
        this.priceText = priceText;
    }

    /**
     * Left to the subclass; this base never writes mGoods.
     */
    public abstract void setGoods(GoodsBean goods);

    public GoodsBean getGoods() {
        return mGoods;
    }
}
