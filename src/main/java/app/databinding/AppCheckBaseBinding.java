/*
 * Abstract data binding base for an app-check row layout. It holds final view references, each set
 * once by the constructor, and a protected CheckAppBean slot; the constructor takes its TextView
 * arguments in an order that differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.games.yikegames.logic.model.CheckAppBean;

public abstract class AppCheckBaseBinding extends ViewDataBinding {

    public final Group group;

    public final ImageView icon;

    public final ProgressBar progress;

    public final TextView size;

    public final TextView status;

    public final TextView title;

    public final ConstraintLayout root;

    public final TextView action;

    public final TextView version;

    /**
     * The constructor leaves this null, so it holds a CheckAppBean only once something assigns it.
     */
    protected CheckAppBean checkApp;

    /**
     * The five TextViews are assigned in argument order to title, version, size, status and
     * action, so a subclass must pass them in exactly that order.
     */
    protected AppCheckBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Group group, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.group = group;
        this.icon = imageView;
        this.progress = progressBar;
        this.title = textView;
        this.version = textView2;
        this.size = textView3;
        this.status = textView4;
        this.action = textView5;
    }
}
