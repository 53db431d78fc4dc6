/*
 * Abstract base for a category row. It keeps three views in public final fields and one
 * CategoryBean in mCategory; subclasses write mCategory through setCategory and getCategory reads
 * it back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.CategoryBean;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;

    /**
     * Null until setCategory runs; getCategory returns whatever was last stored, null included.
     */
    protected CategoryBean mCategory;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    public abstract void setCategory(CategoryBean category);

    public CategoryBean getCategory() {
        return mCategory;
    }
}
