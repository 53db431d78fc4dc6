/*
 * Declares the views a binding of the debug page exposes and fills them once, in the constructor,
 * so screen code reaches each view by field instead of looking it up. ActivityInfoPageBindingImpl
 * finds the views in the inflated tree, casts them and passes them in; this class only stores
 * them. The fields are final and public, so each field refers to the same view for the life of the
 * binding. Renaming a layout id means changing the field, the constructor parameter and the
 * subclass argument together.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the debug page (activity_info_page): its buttons, inputs and log texts, and
 * the included title bar (toolbar).
 */
public abstract class ActivityInfoPageBinding extends ViewDataBinding {
    public final EditText appConfigInput;

    public final Button appIdButton;

    public final EditText appIdInput;

    public final Button cameraButton;

    public final Button copyIdButton;

    public final Button crashLogButton;

    public final TextView crashLogCount;

    public final Button createOrderButton;

    public final TextView deviceIdText;

    public final EditText etShenceUrl;

    public final TextView externalIdText;

    public final Button fragmentButton;

    public final Button gamesListButton;

    public final TextView logPathText;

    public final Button mediationDebuggerButton;

    public final Button notifyButton;

    public final Button openDetailButton;

    public final Button openImgButton;

    public final Button openLinkButton;

    public final Button payButton;

    /**
     * pbAdLoad is the only ProgressBar in the binding. Showing or hiding it goes through this
     * field.
     */
    public final ProgressBar pbAdLoad;

    /**
     * pushIdLayout is a container, not a text view, so code that shows or hides it acts on the
     * whole group of views inside it.
     */
    public final LinearLayout pushIdLayout;

    public final TextView requestLogText;

    public final Button resetButton;

    public final Button restoreButton;

    public final Button saveConfigButton;

    public final Button saveShenceButton;

    public final Button shareButton;

    public final Button testAdButton;

    public final Button testBannerButton;

    public final Button testInterstitialButton;

    /**
     * testModeCheck is the only CheckBox. Of all these fields, it is the one whose checked state
     * can be read back.
     */
    public final CheckBox testModeCheck;

    public final Button testNativeButton;

    public final Button testOrderButton;

    public final Button testRewardButton;

    public final Button togglePageButton;

    /**
     * toolbar is not a view but the included title bar's own binding. Its views are reached
     * through it, as toolbar.titleText or any of that view's other alias names.
     */
    public final CardBinding4 toolbar;

    public final EditText urlInput;

    public final Button webButton;

    /**
     * Parameters follow the alphabetical order of the field names. Most share a type, Button above
     * all, so an argument in the wrong slot still compiles and binds the wrong view.
     */
    protected ActivityInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText appConfigInput
            , Button appIdButton
            , EditText appIdInput
            , Button cameraButton
            , Button copyIdButton
            , Button crashLogButton
            , TextView crashLogCount
            , Button createOrderButton
            , TextView deviceIdText
            , EditText etShenceUrl
            , TextView externalIdText
            , Button fragmentButton
            , Button gamesListButton
            , TextView logPathText
            , Button mediationDebuggerButton
            , Button notifyButton
            , Button openDetailButton
            , Button openImgButton
            , Button openLinkButton
            , Button payButton
            , ProgressBar pbAdLoad
            , LinearLayout pushIdLayout
            , TextView requestLogText
            , Button resetButton
            , Button restoreButton
            , Button saveConfigButton
            , Button saveShenceButton
            , Button shareButton
            , Button testAdButton
            , Button testBannerButton
            , Button testInterstitialButton
            , CheckBox testModeCheck
            , Button testNativeButton
            , Button testOrderButton
            , Button testRewardButton
            , Button togglePageButton
            , CardBinding4 toolbar
            , EditText urlInput
            , Button webButton
    ) {
        // _localFieldCount sizes the base class's table of observed local fields. The subclass
        // passes 1, for the included title binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given. A null here would only show up later, when screen code
        // uses that field.
        this.appConfigInput = appConfigInput;
        this.appIdButton = appIdButton;
        this.appIdInput = appIdInput;
        this.cameraButton = cameraButton;
        this.copyIdButton = copyIdButton;
        this.crashLogButton = crashLogButton;
        this.crashLogCount = crashLogCount;
        this.createOrderButton = createOrderButton;
        this.deviceIdText = deviceIdText;
        this.etShenceUrl = etShenceUrl;
        this.externalIdText = externalIdText;
        this.fragmentButton = fragmentButton;
        this.gamesListButton = gamesListButton;
        this.logPathText = logPathText;
        this.mediationDebuggerButton = mediationDebuggerButton;
        this.notifyButton = notifyButton;
        this.openDetailButton = openDetailButton;
        this.openImgButton = openImgButton;
        this.openLinkButton = openLinkButton;
        this.payButton = payButton;
        this.pbAdLoad = pbAdLoad;
        this.pushIdLayout = pushIdLayout;
        this.requestLogText = requestLogText;
        this.resetButton = resetButton;
        this.restoreButton = restoreButton;
        this.saveConfigButton = saveConfigButton;
        this.saveShenceButton = saveShenceButton;
        this.shareButton = shareButton;
        this.testAdButton = testAdButton;
        this.testBannerButton = testBannerButton;
        this.testInterstitialButton = testInterstitialButton;
        this.testModeCheck = testModeCheck;
        this.testNativeButton = testNativeButton;
        this.testOrderButton = testOrderButton;
        this.testRewardButton = testRewardButton;
        this.togglePageButton = togglePageButton;
        this.toolbar = toolbar;
        this.urlInput = urlInput;
        this.webButton = webButton;
    }
}
