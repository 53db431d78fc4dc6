package app.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.ToolbarBinding
import app.error.AuthGuard
import app.network.ServerUrl
import app.storage.LocalDataStore
import app.viewmodel.LoginViewModel
import ads.EventTracker
import ads.launchInFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseDialogFragment
import com.games.yikegames.logic.model.LoginBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import flow.ResponseCollector
import intent.IntentKeys
import java.util.ArrayList
import java.util.HashMap

/**
 * 登录弹窗 - 集成 Google 和 Facebook 登录
 */
class LoginDialogFragment : BaseDialogFragment<ToolbarBinding>() {
    /**
     * Created in setupFacebookCallback during initView; onActivityResult reads it, so it must
     * exist before any Facebook login result comes back.
     */
    private lateinit var callbackManager: CallbackManager

    private val loginViewModel by viewModels<LoginViewModel>()

    /**
     * Both flags default to true and are overwritten in initView from the arguments that
     * newInstance writes.
     */
    private var jumpMainPage = true
    private var closeActivity = true

    /**
     * Stays null if setupGoogleSignIn fails or runs without an attached activity.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignInOptions: GoogleSignInOptions? = null

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires; every Google sign-in result is routed to
     * handleSignInResult.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSignInResult(result)
        }

    /**
     * Holds the phrases that buildLinkText turns into clickable spans; setupTermsLinks fills it.
     */
    private val linkTexts = arrayListOf<String>()

    companion object {
        // The argument keys written here must match the ones initView reads back.
        fun newInstance(jumpMainPage: Boolean, closeActivity: Boolean): LoginDialogFragment {
            val bundle = Bundle()
            bundle.putBoolean("jump_main_page", jumpMainPage)
            bundle.putBoolean("is_close_activity", closeActivity)
            val fragment = LoginDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutId: Int = R.layout.layout_login

    override fun initView() {
        // A missing arguments bundle or a missing key both fall back to true.
        jumpMainPage = arguments?.getBoolean("jump_main_page", true) ?: true
        closeActivity = arguments?.getBoolean("is_close_activity", true) ?: true

        // Consumes clicks on the root so they do nothing
        binding.relativeLayout.setOnClickListener { _ ->
        }
        // If reading the config throws, both buttons keep their layout-defined visibility, and the
        // click listeners below are still attached.
        try {
            val config = LocalDataStore.getConfig()

            // The Google button is hidden only for exactly "0"; any other value, including an
            // unexpected one such as "2", shows it.
            if (config.app_btn_gg == "0") {
                binding.layoutTwo.visibility = View.GONE
            } else {
                binding.layoutTwo.visibility = View.VISIBLE
            }

            // Facebook is the stricter case: it is shown only for exactly "1", so "2" or an empty
            // value hides it.
            if (config.app_btn_fb == "0") {
                binding.layoutOne.visibility = View.GONE
            } else if (config.app_btn_fb == "1") {
                binding.layoutOne.visibility = View.VISIBLE
            } else {
                binding.layoutOne.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.layoutTwo.setOnClickListener {
            onGoogleLoginClick(it)
        }
        binding.layoutOne.setOnClickListener {
            onFacebookLoginClick(it)
        }
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        // Each of these is called once per initView: the client, the two flow observers, the
        // Facebook callback with its CallbackManager, and the terms spans.
        setupGoogleSignIn()
        observeGoogleLogin()
        observeFacebookLogin()
        setupFacebookCallback()
        setupTermsLinks()
    }

    private fun setupGoogleSignIn() {
        try {
            // An ID token is requested because handleGoogleAccount sends account.idToken to the
            // server through loginViewModel.googleLogin.
            googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

            // Without an activity the client is not built, so googleSignInClient stays null.
            activity?.let {
                googleSignInClient = GoogleSignIn.getClient(it, googleSignInOptions!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeGoogleLogin() {
        // The collector handles every state the view model emits for a Google server login, from
        // StartResponse through CompletionResponse, for as long as the coroutine launched here
        // runs.
        launchInFragment {
            loginViewModel.googleLoginFlow().collect(
                GoogleLoginCollector(
                    showLoading = true,
                    loadingMessage = "loading...",
                    extraFlag = true,
                    reportFailureCode = false,
                    fragment = this@LoginDialogFragment,
                )
            )
        }
    }

    private fun observeFacebookLogin() {
        // Same wiring as the Google observer, but the collector also records an AccountLogin event
        // on success.
        launchInFragment {
            loginViewModel.facebookLoginFlow().collect(
                FacebookLoginCollector(
                    showLoading = true,
                    loadingMessage = "loading...",
                    extraFlag = true,
                    reportFailureCode = false,
                    fragment = this@LoginDialogFragment,
                )
            )
        }
    }

    private fun setupFacebookCallback() {
        // A Facebook login runs onFacebookLoginClick, then onActivityResult, then this callback;
        // onSuccess then calls requestFacebookProfile, which leads to the server login.
        callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                requestFacebookProfile(loginResult)
            }

            override fun onCancel() {
                ToastUtils.showLong("Cancel login")
            }

            override fun onError(error: FacebookException) {
                LogUtils.e("facebook登录报错", error.message ?: "")
                ToastUtils.showLong("Login error")
            }
        })
    }

    private fun setupTermsLinks() {
        // The phrases are looked up inside the text already set by the layout, and only those that
        // actually appear get a span.
        val text = binding.textOne.text.toString()
        // English and Indonesian versions of both phrases are listed so the links work whichever
        // language the layout text uses.
        linkTexts.add("Terms of Service")
        linkTexts.add("Privacy Policy")
        linkTexts.add("Persyaratan Layanan")
        linkTexts.add("Kebijakan pribadi")
        binding.textOne.text = buildLinkText(text, linkTexts)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        binding.textOne.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background lets the layout draw its own shape; setCancelable(false)
        // means back and outside taps do nothing, so the dialog closes only through the close
        // button or a successful login.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun buildLinkText(content: String, tag: ArrayList<String>): CharSequence {
        // Every phrase is checked at every offset, so each occurrence gets its own span. For
        // example, in "Read Terms of Service", "Terms of Service" (16 chars) matches at i=5 and is
        // spanned 5..21. The match is case-sensitive.
        val spannableStringBuilder = SpannableStringBuilder(content)
        for (s in tag) {
            for (i in 0 until content.length) {
                if (content.regionMatches(i, s, 0, s.length)) {
                    spannableStringBuilder.setSpan(
                        TermsClickableSpan(s, this),
                        i,
                        i + s.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannableStringBuilder
    }

    private fun onGoogleLoginClick(view: View) {
        // The first two events share the login_method map; the third is a per-provider event with
        // no parameters.
        val map = HashMap<String, String>()
        map["login_method"] = "google"
        EventTracker.trackEvent("Loginin_click", map)
        EventTracker.trackEvent("Loginin_method_click", map)
        EventTracker.trackEvent("clicklogingoogle")
        launchGoogleSignIn()
    }

    private fun onFacebookLoginClick(view: View) {
        val map = HashMap<String, String>()
        map["login_method"] = "facebook"
        EventTracker.trackEvent("Loginin_click", map)
        EventTracker.trackEvent("Loginin_method_click", map)
        EventTracker.trackEvent("clickloginfb")
        // The result comes back through onActivityResult and callbackManager into the callback
        // registered in setupFacebookCallback.
        activity?.let {
            LoginManager.getInstance().logInWithReadPermissions(it, arrayListOf("public_profile", "email"))
        }
    }

    private fun onCloseClick(view: View) {
        // Finishing the host activity also removes the dialog. Otherwise the overridden
        // dismissAllowingStateLoss runs, which calls loadUserInfo on LoginPreActivity hosts.
        if (closeActivity) {
            activity?.finish()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun launchGoogleSignIn() {
        // If the client was never built, the intent here is null.
        val signInIntent = googleSignInClient?.signInIntent
        signInLauncher.launch(signInIntent)
    }

    private fun handleSignInResult(result: ActivityResult) {
        // Any result code other than RESULT_CANCELED counts as a finished sign-in. The loading
        // shown here is dismissed in handleGoogleAccount on both its success and error paths.
        if (result.resultCode != Activity.RESULT_CANCELED) {
            APP.eventViewModel.showLoading("Loading")
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleGoogleAccount(task)
            return
        }

        // A cancelled result that still carries data is unpacked only to turn its ApiException
        // status into a toast. A cancel without data ends silently.
        if (result.data != null) {
            try {
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
            } catch (th: ApiException) {
                when (th.status.statusCode) {
                    CommonStatusCodes.NETWORK_ERROR -> ToastUtils.showLong("Network error")
                    else -> ToastUtils.showLong("Login error")
                }

                LogUtils.e("错误",th.status.statusCode,th.message)
            }
        }
    }

    /**
     * Loading is dismissed before the server call. googleLogin then starts the flow, whose
     * StartResponse shows loading again through GoogleLoginCollector.
     */
    private fun handleGoogleAccount(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            APP.eventViewModel.dismissLoading("Loading")
            // A blank token skips the server login, and no toast is shown.
            if (account.idToken != "") {
                loginViewModel.googleLogin(account.idToken ?: "")
            }
        } catch (e: ApiException) {
            APP.eventViewModel.dismissLoading("Loading")
        }
    }

    private fun requestFacebookProfile(loginResult: LoginResult) {
        // Loading covers the asynchronous Graph request and is dismissed first thing in its
        // callback, whatever the outcome.
        APP.eventViewModel.showLoading("Loading")
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { obj, response ->
            APP.eventViewModel.dismissLoading("Loading")
            if (ObjectUtils.isEmpty(obj)) {
                ToastUtils.showLong("Information acquisition failure")
                return@newMeRequest
            }
            val id = obj?.optString("id")
            val name = obj?.optString("name")
            // The profile fields only gate the call. The server login itself is sent only the
            // Facebook access token.
            if (id != null && name != null) {
                loginViewModel.facebookLogin(loginResult.accessToken.token ?: "")
            } else {
                ToastUtils.showLong("Information acquisition failure")
            }
        }
        val parameters = Bundle()
        // Only these fields are requested from the Graph "me" endpoint.
        parameters.putString("fields", "id,name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passing the result to callbackManager is what makes the Facebook SDK call the registered
        // FacebookCallback; without it, onSuccess, onCancel and onError would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun dismissAllowingStateLoss() {
        // When hosted by LoginPreActivity, loadUserInfo() runs on every dismissal, including the one after a
        // successful login.
        if (activity is LoginPreActivity) {
            (activity as LoginPreActivity).loadUserInfo()
        }
        super.dismissAllowingStateLoss()
    }

    // ========== Collectors ==========

    class GoogleLoginCollector(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val extraFlag: Boolean,
        private val reportFailureCode: Boolean,
        private val fragment: LoginDialogFragment,
    ) : ResponseCollector<BaseResponse> {
        /**
         * Each emitted state is handled in arrival order, on the coroutine started in
         * observeGoogleLogin.
         */
        override suspend fun emit(value: BaseResponse) {
            handleResponse(value)
        }

        /**
         * StartResponse and CompletionResponse bracket the request with show and dismiss calls
         * keyed by loadingMessage. A failure dismisses using response.info as the key instead.
         * reportFailureCode gates the AuthGuard call, and a missing failure code is passed as 1.
         */
        suspend fun handleResponse(response: BaseResponse) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse -> {
                    // The payload is expected to be a LoginBean. The token and expiry are stored
                    // before the dialog is dismissed, so they are already saved when dismissal
                    // triggers loadUserInfo on a LoginPreActivity host.
                    val data = response.data as LoginBean
                    try {
                        LocalDataStore.saveSession(data.token.token)
                        LocalDataStore.saveExpire(data.token.expire)

                        // Empty nickname or avatar values are skipped, so any stored values stay
                        // unchanged.
                        if (ObjectUtils.isNotEmpty(data.nickname)) {
                            LocalDataStore.saveUsername(data.nickname)
                        }

                        if (ObjectUtils.isNotEmpty(data.avatar)) {
                            LocalDataStore.saveUserAvatar(data.avatar)
                        }

                        LocalDataStore.saveLoginInfo(data)
                        LocalDataStore.saveLoginType("google")

                        data.id?.let { EventTracker.setUserId(APP.context, it) }
                        // This dismissal closes the login on success. If any save step above
                        // throws, the exception is only printed and the dialog stays open.
                        fragment.dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is EmptyResponse -> {}
                is FailureResponse -> {
                    LogUtils.e("请求失败 = $response ")
                    response.info?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }

                    if (reportFailureCode) {
                        // observeGoogleLogin passes reportFailureCode = false, so this call is
                        // skipped in the flow wired here.
                        AuthGuard.handleUnauthorized(response.code ?: 1)
                    }

                    ToastUtils.showLong("Login error")
                }
                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }

    class FacebookLoginCollector(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val extraFlag: Boolean,
        private val reportFailureCode: Boolean,
        private val fragment: LoginDialogFragment,
    ) : ResponseCollector<BaseResponse> {
        override suspend fun emit(value: BaseResponse) {
            handleResponse(value)
        }

        /**
         * This mirrors GoogleLoginCollector, except that the login type saved is "facebook", an
         * AccountLogin event is tracked, and the persistence steps are not wrapped in a try.
         */
        suspend fun handleResponse(response: BaseResponse) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse -> {
                    // The success payload is treated as a LoginBean; if any save step throws, the
                    // dialog is not dismissed.
                    val data = response.data as LoginBean
                    LocalDataStore.saveSession(data.token.token)
                    LocalDataStore.saveExpire(data.token.expire)

                    if (ObjectUtils.isNotEmpty(data.nickname)) {
                        LocalDataStore.saveUsername(data.nickname)
                    }

                    if (ObjectUtils.isNotEmpty(data.avatar)) {
                        LocalDataStore.saveUserAvatar(data.avatar)
                    }

                    LocalDataStore.saveLoginInfo(data)
                    LocalDataStore.saveLoginType("facebook")
                    data.id?.let { EventTracker.setUserId(APP.context, it) }
                    // Only the Facebook path records AccountLogin, with the login_method
                    // parameter.
                    EventTracker.trackEvent("AccountLogin",HashMap<String, String>().apply {
                        this["login_method"] = "facebook"
                    })
                    // On a LoginPreActivity host, this dismissal runs loadUserInfo after the
                    // session has been stored.
                    fragment.dismissAllowingStateLoss()
                }
                is EmptyResponse -> {}
                is FailureResponse -> {
                    LogUtils.e("请求失败 = $response ")
                    // The loading key used here is the failure's info text, not loadingMessage. If
                    // info is null, nothing is dismissed here, and CompletionResponse dismisses
                    // loadingMessage later.
                    response.info?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }

                    if (reportFailureCode) {
                        AuthGuard.handleUnauthorized(response.code ?: 1)
                    }

                    LogUtils.e("请求自己的服务器登录Facebook", "Facebook Login error")

                    ToastUtils.showLong("Login error")
                }
                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }

    private class TermsClickableSpan(
        private val linkText: String,
        private val fragment: LoginDialogFragment,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val webBean: WebBean
            // Any phrase containing "Terms of Service" or "Persyaratan" opens the service page.
            // Every other linked phrase, meaning both privacy phrases, falls through to the policy
            // page.
            if (linkText.contains("Terms of Service") || linkText.contains("Persyaratan")) {
                webBean = WebBean(
                    fragment.resources.getString(R.string.title_service),
                    ServerUrl.of("https://api.portal.example/game/about.html")
                )
            } else {
                webBean = WebBean(
                    fragment.resources.getString(R.string.title_privacy),
                    ServerUrl.of("https://api.portal.example/game/policy.html")
                )
            }

            // The title comes from string resources and the address from ServerUrl.of; openWeb
            // receives both in one WebBean.
            webBean.let {
                IntentKeys.ExtraKeys.openWeb(it)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Each linked phrase is drawn in the white color resource and underlined, replacing
            // the default link color.
            ds.color = ContextCompat.getColor(APP.context, R.color.white)
            ds.isUnderlineText = true
        }
    }
}
