package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the main screen binding; it holds the view references that subclasses pass in.
 */
public abstract class BaseMainBinding extends ViewDataBinding {

    public final ImageButton btnBack;
    public final CircleImageView cmHead;
    public final ConstraintLayout consHead;
    public final ConstraintLayout consNav;
    public final EditText etSearch;
    public final ImageView imgAvatar;
    public final ImageView imgLogo;
    public final ImageView imgQuestion;
    public final ImageView imgUserHead;
    public final LinearLayout llButton;
    public final TextView titleContent;
    public final TextView titleContentBelow;
    public final LinearLayout llIn;
    public final FrameLayout tvAvatar;
    public final ConstraintLayout btnDownload;
    public final FrameLayout flContentAvatar;
    public final FrameLayout flContentContainer;
    public final FrameLayout flContentGamesLayout;
    public final FrameLayout flContentGamesText;
    public final FrameLayout flContentHead;
    public final RelativeLayout layoutDetail;
    public final View line;

    /**
     * The parameter names do not match the fields they set. For example tvAgent goes to btnBack,
     * actTops to btnDownload and iv03 to cmHead, so subclasses must match the argument order, not
     * the names.
     */
    protected BaseMainBinding(Object object, View view, int localFieldCount,
                              ConstraintLayout actBtn, ConstraintLayout actNavs, ConstraintLayout actTops,
                              EditText etSearch, FrameLayout fm01, FrameLayout fm02, FrameLayout fm03,
                              FrameLayout fm04, FrameLayout fm05, ImageView iv01, ImageView iv02,
                              CircleImageView iv03, ImageView iv04, ImageView iv05,
                              LinearLayout llButton, LinearLayout llIn,
                              RelativeLayout rlBar, ImageButton tvAgent, TextView titleContent,
                              TextView titleContentBelow, View view01, FrameLayout tvAvatar) {
        // The third argument is the local field count handed to ViewDataBinding.
        super(object, view, localFieldCount);
        this.btnBack = tvAgent;
        this.cmHead = iv03;
        this.consHead = actBtn;
        this.consNav = actNavs;
        this.etSearch = etSearch;
        this.imgAvatar = iv01;
        this.imgLogo = iv02;
        this.imgQuestion = iv04;
        this.imgUserHead = iv05;
        this.llButton = llButton;
        this.llIn = llIn;
        this.titleContent = titleContent;
        this.titleContentBelow = titleContentBelow;
        // btnDownload gets actTops, the third layout argument, not actBtn.
        this.btnDownload = actTops;
        // fm02 sets flContentAvatar and fm01 sets flContentContainer, so the numbering is not in
        // field order.
        this.flContentAvatar = fm02;
        this.flContentContainer = fm01;
        this.flContentGamesLayout = fm03;
        this.flContentGamesText = fm04;
        this.flContentHead = fm05;
        this.layoutDetail = rlBar;
        this.line = view01;
        this.tvAvatar = tvAvatar;
    }
}
