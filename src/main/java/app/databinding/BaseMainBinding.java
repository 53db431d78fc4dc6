/*
 * Abstract ViewDataBinding base for a screen with twenty-two view fields: ConstraintLayouts, a
 * search EditText, several image views including a circular one, FrameLayouts, LinearLayouts, a
 * RelativeLayout, an ImageButton, two TextViews and a plain View. A subclass resolves the views
 * from its layout and passes them to the protected constructor. The constructor forwards the
 * binding component, root and local-field count to ViewDataBinding, then assigns every one of the
 * twenty-two fields.
 */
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
    /**
     * Typed as a FrameLayout despite the tv prefix; it is filled from the constructor's last
     * argument.
     */
    public final FrameLayout tvAvatar;
    public final ConstraintLayout btnDownload;
    public final FrameLayout flContentAvatar;
    public final FrameLayout flContentContainer;
    public final FrameLayout flContentGamesLayout;
    public final FrameLayout flContentGamesText;
    public final FrameLayout flContentHead;
    public final RelativeLayout layoutDetail;
    /**
     * A plain View with no narrower type, filled from the second-to-last argument.
     */
    public final View line;

    /**
     * The parameters are grouped mostly by view type and end with tvAvatar, so they do not follow
     * field order. A subclass must pass views in exactly this sequence, or a field receives the
     * wrong view.
     */
    protected BaseMainBinding(Object object, View view, int localFieldCount,
                              ConstraintLayout consHead, ConstraintLayout consNav, ConstraintLayout btnDownload,
                              EditText etSearch, FrameLayout flContentContainer, FrameLayout flContentAvatar, FrameLayout flContentGamesLayout,
                              FrameLayout flContentGamesText, FrameLayout flContentHead, ImageView imgAvatar, ImageView imgLogo,
                              CircleImageView cmHead, ImageView imgQuestion, ImageView imgUserHead,
                              LinearLayout llButton, LinearLayout llIn,
                              RelativeLayout layoutDetail, ImageButton btnBack, TextView titleContent,
                              TextView titleContentBelow, View line, FrameLayout tvAvatar) {
        super(object, view, localFieldCount);
        this.btnBack = btnBack;
        this.cmHead = cmHead;
        this.consHead = consHead;
        this.consNav = consNav;
        this.etSearch = etSearch;
        this.imgAvatar = imgAvatar;
        this.imgLogo = imgLogo;
        this.imgQuestion = imgQuestion;
        this.imgUserHead = imgUserHead;
        this.llButton = llButton;
        this.llIn = llIn;
        this.titleContent = titleContent;
        this.titleContentBelow = titleContentBelow;
        this.btnDownload = btnDownload;
        this.flContentAvatar = flContentAvatar;
        this.flContentContainer = flContentContainer;
        this.flContentGamesLayout = flContentGamesLayout;
        this.flContentGamesText = flContentGamesText;
        this.flContentHead = flContentHead;
        this.layoutDetail = layoutDetail;
        this.line = line;
        this.tvAvatar = tvAvatar;
    }
}
