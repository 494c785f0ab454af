/*
 * Runs the login screen. On view creation it first asks the Smart Lock Credentials API for a saved
 * password and logs in with it, and only shows the email/password form when no credential is
 * usable. Every login path goes through doLogin, which calls the OAuth repository. On success it
 * replaces the stored account, stores the tokens and offers to save the credential.
 * finalizeAuthentication runs either directly or from onActivityResult once the save prompt
 * returns. The account field and loginViewModel.isBusy carry state across these asynchronous
 * callbacks. oauth and analytics must be assigned from outside before onResume or any login.
 */
package com.ixretec.ixretec.ui.login

import android.accounts.Account
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.ui.view.show
import app.ui.view.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixretec.ixretec.api.model.HttpError
import com.ixretec.ixretec.databinding.FragmentLoginBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.chainelsbv.ixretec.cmu.BuildConfig
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.launch
import app.auth.OauthRepository
import java.io.IOException

class LoginFragment : BaseFragment() {

    /**
     * The request codes tell onActivityResult whether a picked credential or a save prompt is
     * returning. TAG prefixes the Crashlytics breadcrumbs.
     */
    companion object {
        // Constant used to identify the request that Credentials API returned a credential to read.
        private const val REQUEST_TYPE_RESOLVE = 1
        // Constant used to identify the request that CredentialsApi resolution returned and should be saved.
        private const val REQUEST_TYPE_SAVE = 2
        val TAG: String = LoginFragment::class.java.simpleName
    }

    /**
     * Set only after a successful token response in doLogin. The REQUEST_TYPE_SAVE branch of
     * onActivityResult dereferences it with !!, so that result must only follow a doLogin that set
     * it.
     */
    private var account: Account? = null
    /**
     * Usable only while the fragment's view exists, between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentLoginBinding::bind)
    /**
     * Both view models are scoped to login_nav_graph, so the sign-up fragments in that graph share
     * these instances. That is how the sign-up email, password and terms flag reach this screen.
     */
    private val signUpViewModel: SignUpViewModel by navGraphViewModels(R.id.login_nav_graph) { defaultViewModelProviderFactory }
    private val loginViewModel: LoginViewModel by navGraphViewModels(R.id.login_nav_graph) { defaultViewModelProviderFactory }

    /**
     * These lateinit fields are never assigned here. Using analytics in onResume or oauth in
     * doLogin before injection throws UninitializedPropertyAccessException.
     */
    lateinit var oauth: OauthRepository
    lateinit var analytics: FirebaseAnalytics
    lateinit var crashlytics: FirebaseCrashlytics
    /**
     * Created in onViewCreated before requestCredentials uses it. doLogin later reuses it to save
     * or delete credentials.
     */
    private lateinit var mCredentialsApiClient: CredentialsClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every flavor other than prod and demo gets the whitelabel layout. onViewCreated and
        // updateStatusBar apply the same test, so their view ids and styling must match this
        // choice.
        return inflater.inflate(
            if (BuildConfig.FLAVOR != "prod" && BuildConfig.FLAVOR != "demo") R.layout.fragment_login_whitelabel else R.layout.fragment_login,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the opaque white status bar so other screens do not inherit the translucent
        // one.
        updateStatusBar(false)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "login")
        )
        // Reapplied on every resume because onDestroyView resets the status bar.
        updateStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crashlytics.log("D/${TAG} onViewCreated.showProgress(true)")
        // The form stays hidden while saved credentials are queried. The failure paths of
        // requestCredentials, resolveCredentialResult and onActivityResult reveal it again. An
        // automatic login keeps the spinner up.
        showProgress(true)

        mCredentialsApiClient = Credentials.getClient(requireActivity())

        requestCredentials()

        // Sign-up sets termsAccepted true after storing email and password in signUpViewModel, and
        // the !! requires both to be set. isBusy is raised first so resolveCredentialResult will
        // not open the credential picker over this login.
        signUpViewModel.termsAccepted.observe(viewLifecycleOwner) { terms ->
            if (terms == true) {
                loginViewModel.isBusy = true
                viewLifecycleOwner.lifecycleScope.launch {
                    doLogin(signUpViewModel.email!!, signUpViewModel.password!!)
                }
                signUpViewModel.termsAccepted.removeObservers(this@LoginFragment)
            }
        }

        // Adjust the UI per build flavor
        if (BuildConfig.FLAVOR == "prod") {
        } else if (BuildConfig.FLAVOR == "demo") {
            binding.demoExplain.show()
        } else {
            Glide.with(this@LoginFragment)
                .load(R.drawable.login_bg)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.backgroundImage)
            binding.signUpTxt.show()
        }

        binding.loginButton.setOnClickListener { login() }
        binding.demoExplain.setOnClickListener { openAppStore() }
        binding.signUpTxt.setOnClickListener { navigateToSignUp() }
        binding.passwordText.setOnClickListener { showForgotPasswordDialog() }
    }

    private fun openAppStore() {
        // Opens the app if it is installed, otherwise its Play Store listing through a market URI.
        // When no activity can handle that either, only a snackbar is shown.
        var intent: Intent? = requireContext().packageManager.getLaunchIntentForPackage("com.chainelsbv.ixretec")
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=com.chainelsbv.ixretec")
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            requireContext().startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Snackbar.make(binding.loginForm,"Unable to open app store", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the reset dialog. Each tap on send reads the popup's editTextComment, requests a reset
     * for that text and observes the result. Errors show the server message from the parsed error
     * body, or a generic network error when there is none.
     */
    private fun showForgotPasswordDialog() {
        analytics.logEvent("password_forget", null)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.forgot_password)
            .setMessage(getString(R.string.forget_password_info))
            .setView(R.layout.popup_password_forget)
            .setPositiveButton(R.string.msg_send) { dialog, _ ->
                (dialog as AlertDialog).findViewById<EditText>(R.id.editTextComment)?.also { et ->
                    et.text?.also { text ->
                        loginViewModel.requestPasswordReset(text.toString())
                            .observe(viewLifecycleOwner, object : ResourceObserver<Resource<*>?>() {
                                override fun onError(resource: Resource<*>?) {
                                    crashlytics.log("D/${TAG}${resource?.error}")
                                    (resource?.error?.errorBody)?.also {
                                        showSnackbar(resource.error.errorBody.message, Snackbar.LENGTH_SHORT)
                                    } ?: showErrorRes(R.string.error_network, Snackbar.LENGTH_SHORT)
                                }

                                override fun onLoading(resource: Resource<*>?) {}
                                override fun onSuccess(resource: Resource<*>?) {
                                    analytics.logEvent("password_forget_submit", null)

                                    showErrorRes(R.string.mail_sent, Snackbar.LENGTH_LONG)
                                    dialog.dismiss()
                                }

                            })
                    }
                }
            }
            .show()
    }

    private fun navigateToSignUp() {
        findNavController().navigate(R.id.action_loginFragment_to_signUpCompanyFragment)
    }

    /**
     * A Smart Lock credential overrides both inputs; its password is required non-null via !!. For
     * example, onCredentialRetrieved passes empty strings and the credential, and its id and
     * password are sent.
     */
    private suspend fun doLogin(emailInput: String, passwordInput: String, chosencredential: Credential? = null) {
        val email: String
        val password: String
        if (chosencredential != null) {
            email = chosencredential.id
            password = chosencredential.password!!
        } else {
            email = emailInput
            password = passwordInput
        }


        showProgress(true)

        // success becomes true only on a 2xx response. It feeds the login analytics event at the
        // end, together with the fixed method name.
        var success = false
        val method = "authorization_code"
        try {
            val response = oauth.loginWithPassword(email, password, getString(R.string.authentication_TOKEN))

            if (response.isSuccessful) {
                // A successful response is expected to carry a body with both tokens.
                val body = response.body()!!
                val accessToken = body.accessToken
                val refreshToken = body.refreshToken
                success = true

                // Any existing account of this type named after the app is removed before an
                // account for the email is found or created. The tokens are then stored under the
                // authentication_TOKEN type.
                accountManager!!.getAccountsByType(accountType).firstOrNull { it.name == getString(R.string.app_name) }?.also { removeAccount(it) }

                account = findOrCreateAccount(email)
                setAuthTokenWithRefresh(account!!, getString(R.string.authentication_TOKEN), accessToken, refreshToken)

                // Offers the just-used credential to Smart Lock. A ResolvableApiException means
                // the user must confirm, so the prompt opens and finalization moves to
                // onActivityResult under REQUEST_TYPE_SAVE. Any other outcome finalizes right
                // away, as does a prompt that cannot be launched. The spinner is never hidden on
                // this path.
                Credential.Builder(email)
                    .setPassword(password)
                    .build().let { credential ->
                        // authentication success, can save credentials
                        mCredentialsApiClient.save(credential)
                            .addOnCompleteListener { task -> // Prompt the user to resolve if smart lock is not enabled
                                if (!task.isSuccessful && task.exception is ResolvableApiException) {
                                    try {
                                        val rae = task.exception as ResolvableApiException?
                                        rae!!.startResolutionForResult(requireActivity(), REQUEST_TYPE_SAVE)
                                    } catch (e: IntentSender.SendIntentException) {
                                        finalizeAuthentication(account!!)
                                    }
                                }
                                else {
                                    finalizeAuthentication(account!!)
                                }
                            }
                    }
            } else {
                // The error body is parsed as HttpError. Malformed JSON leaves err null; only
                // JsonParseException is caught here.
                var err: HttpError? = null
                response.errorBody()?.let {
                    try {
                        err = Gson().fromJson(it.charStream(), HttpError::class.java)
                    } catch (e: JsonParseException) {
                        err = null
                    }
                }
                when (response.code()) {
                    // Rejected credentials mark the password field. If they came from Smart Lock,
                    // the stored credential is deleted and auto sign-in disabled, so the same
                    // stale password is not offered again.
                    400, 401 -> {
                        err?.message
                        binding.passwordInput.error = getString(R.string.login_fail)
                        binding.passwordInput.requestFocus()
                        if (chosencredential != null) {
                            mCredentialsApiClient.delete(chosencredential)
                            mCredentialsApiClient.disableAutoSignIn()
                        }
                    }
                    429 -> {
                        // Retry-After is read as whole seconds. Example: "90" at time ts gives ts
                        // + 90000 ms, formatted relative to ts, roughly "in 1 minute" or "in 2
                        // minutes". A missing value, or the HTTP-date form, fails toLongOrNull and
                        // shows the generic error.
                        val retryAfter = response.headers()["retry-after"] ?: ""
                        val ts = System.currentTimeMillis()
                        val retrySeconds = retryAfter.toLongOrNull()
                        if (retrySeconds != null) {
                            val dateString = DateUtils.getRelativeTimeSpanString(ts + retrySeconds * 1000, ts, 0)
                            showSnackbar(getString(R.string.login_error_ratelimit, dateString), Snackbar.LENGTH_LONG)
                        } else {
                            showErrorRes(R.string.login_error, Snackbar.LENGTH_LONG)
                        }
                    }
                    else -> {
                        response.code().toString()
                        err?.message
                        showErrorRes(R.string.login_error, Snackbar.LENGTH_LONG)
                    }
                }
                // The form reappears only after a failed response; success leaves the spinner for
                // finalizeAuthentication.
                crashlytics.log("D/${TAG} LoginTask.onPostExecute.showProgress(false)")
                showProgress(false)
            }
        } catch (e: IOException) {
            e.message
            showErrorRes(R.string.error_network, Snackbar.LENGTH_LONG)
            showProgress(false)
        }

        // Logged for every outcome, including network errors. smartLock records whether a saved
        // credential drove the attempt.
        analytics.logEvent(
            "login",
            bundleOf(
                "success" to success,
                "method" to method,
                "smartLock" to if (chosencredential != null) "true" else "false"
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK carries a picked credential in Credential.EXTRA_KEY, which is then
            // logged in. Cancelling just reveals the form.
            REQUEST_TYPE_RESOLVE -> if (resultCode == Activity.RESULT_OK) {
                val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                onCredentialRetrieved(credential!!)
            } else {
                crashlytics.log("D/${TAG} onActivityResult, credential read not ok.showProgress(false)")
                showProgress(false)
            }
            // Finalization follows whether or not the user agreed to save; only an accepted save
            // is logged.
            REQUEST_TYPE_SAVE -> {
                if (resultCode == Activity.RESULT_OK) {
                    analytics.logEvent("save_credentials", null)
                }
                finalizeAuthentication(account!!)
            }
        }
    }

    private fun updateStatusBar(visible: Boolean) {
        // Only whitelabel flavors change the status bar. When visible it is transparent and
        // translucent over the background image, with light-status icons turned off. When hidden
        // it is opaque white with light-status icons on.
        if (BuildConfig.FLAVOR != "prod" && BuildConfig.FLAVOR != "demo") {
            val window = requireActivity().window
            if (visible) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = Color.TRANSPARENT
                }

                // Adjust system UI visibility
                if (Build.VERSION.SDK_INT >= 23) {
                    var systemUiVisibility = window.decorView.systemUiVisibility

                    // Unset SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                        // The xor runs only after the bit is confirmed set, so it clears it; an
                        // unconditional xor would toggle it.
                        systemUiVisibility = systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    window.decorView.systemUiVisibility = systemUiVisibility
                }
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = Color.WHITE
                    val systemUiVisibility =
                        window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
                    window.decorView.systemUiVisibility = systemUiVisibility
                }

                // Adjust system UI visibility
                if (Build.VERSION.SDK_INT >= 23) {
                    var systemUiVisibility = window.decorView.systemUiVisibility

                    // Set flag SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    window.decorView.systemUiVisibility = systemUiVisibility
                }
            }
        }
    }

    private fun onCredentialRetrieved(credential: Credential) {
        // Credentials with an account type come from an identity provider, and no login is started
        // for them. Password credentials have a null type and go through doLogin.
        val accountType = credential.accountType
        if (accountType != null) {
            // Google login
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                doLogin("", "", credential)
            }
        }
    }

    fun login() {
        // The fields are read before launching, so the coroutine sends what was typed at the
        // moment of the tap. Empty fields are still sent to the server.
        val emailInput = binding.emailInput.editText!!.text.toString()
        val passwordInput = binding.passwordInput.editText!!.text.toString()
        viewLifecycleOwner.lifecycleScope.launch {
            doLogin(emailInput, passwordInput)
        }
    }

    /**
     * Requests saved password credentials.
     */
    private fun requestCredentials() {
        // Asks only for password credentials. A direct success logs in with no user interaction. A
        // failure with an exception goes to resolveCredentialResult, and a failure without one
        // reveals the form.
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        mCredentialsApiClient.request(request)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onCredentialRetrieved(task.result!!.credential!!)
                    return@addOnCompleteListener
                }
                val e = task.exception
                if (e == null) {
                    showProgress(false)
                } else {
                    resolveCredentialResult(e)
                }
            }
    }

    private fun resolveCredentialResult(e: Exception) {
        // The picker opens only for RESOLUTION_REQUIRED and only while no other login or picker is
        // active. Setting isBusy after launching makes later calls fall through to revealing the
        // form. Every other status, or a launch failure, reveals the form.
        if (e is ResolvableApiException && e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && !loginViewModel.isBusy) {
            // Prompt the user to choose a saved Credential
            try { // STATUS: resolution required
                e.startResolutionForResult(requireActivity(), REQUEST_TYPE_RESOLVE)
                loginViewModel.isBusy = true
            } catch (sie: IntentSender.SendIntentException) {
                showProgress(false)
            }
        } else {
            crashlytics.log("D/${TAG} resolveResult unsuccessfull.showProgress(false) - ${e.message}")
            showProgress(false)
        }
    }

    /**
     * Visibility flips at once and alpha then animates over the platform's short duration. The
     * listeners get the target state, so their end-of-animation handling matches it. This needs an
     * attached view, since it reads resources and binding.
     */
    fun showProgress(show: Boolean) {
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        binding.loginForm.visibility = if (show) View.GONE else View.VISIBLE
        binding.loginForm.animate().setDuration(shortAnimTime.toLong()).alpha((if (show) 0 else 1).toFloat()).setListener(HideOnAnimationEndListener(show, binding.loginForm))
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.progressBar.animate().setDuration(shortAnimTime.toLong()).alpha((if (show) 1 else 0).toFloat()).setListener(ProgressBarVisibilityListener(show, binding.progressBar))
    }


    fun showErrorRes(errorRes: Int, duration: Int) {
        val errorStr = getString(errorRes)
        showSnackbar(errorStr, duration)
    }

    fun showSnackbar(errorString: String, duration: Int) {
        // A detached fragment has no context; the message is dropped instead of building a
        // snackbar on a gone view.
        if (context != null) {
            Snackbar.make(binding.loginForm, errorString, duration).show()
        }
    }

}
