/*
 * Abstract data-binding base holding three LinearLayout rows and a CardBinding4 instance. All four
 * are assigned once in the constructor, in that order, and exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SidebarBinding extends ViewDataBinding {
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final CardBinding4 includedBinding;


    protected SidebarBinding(Object _bindingComponent, View _root, int _localFieldCount, final LinearLayout firstRow, final LinearLayout secondRow, final LinearLayout thirdRow, final CardBinding4 includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.includedBinding = includedBinding;
    }

    
}
