/*
 * Drives a password-reset screen that opens from a link and sends a new password along with the
 * link's parameters. handleIntent runs on creation and on each new intent. It checks the stored
 * account, then keeps the tok and AID query values from a VIEW link whose path contains
 * "/password", and finishes otherwise. Submitting runs the Saripaar validator. On success the
 * stored values and the password go to the view model, whose result shows a snackbar on error or a
 * dialog on success. Closing that dialog leads through onBackPressed to the login screen.
 */
package com.ixretec.ixretec.ui.intent

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import auth.AuthManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixretec.ixretec.auth.AccountLinker
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.login.AccountAuthenticatorActivity
import com.ixretec.ixretec.util.validation.TextInputLayoutAdapter
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.Password
import app.navigation.directions.ViewIds
import javax.inject.Inject

class ResetPasswordActivity: ResetPasswordActivityBase(), Validator.ValidationListener {

    /**
     * Maps view ids to views found through findViewCached; only non-null lookups are stored, so an
     * id with no view is searched again on every call.
     */
    val viewCache = mutableMapOf<Int, View>()

    private val viewModel by viewModels<IntentViewModel>()

    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Requires at least 8 characters; the TextInputLayoutAdapter registered in onCreate lets
     * Saripaar read the text from this layout.
     */
    @field:[BindView(R.id.inputPassword) Password(messageResId = R.string.error_password_invalid, min = 8)]
    lateinit var inputPassword: TextInputLayout

    @field:[BindView(R.id.inputConfirmPassword) ConfirmPassword(messageResId = R.string.error_password_unequal)]
    lateinit var inputConfirmPassword: TextInputLayout

    private lateinit var validator: Validator

    /**
     * Both values are set only by handleIntent; while either is null, onValidationSucceeded
     * finishes instead of sending a request.
     */
    private var resetAid: String? = null
    private var resetToken: String? = null

    private fun storeResetParams(aid: String?, token: String?) {
        resetToken = token
        resetAid = aid
    }

    /**
     * Returning true makes up navigation build a new task rather than returning into the task that
     * opened the link.
     */
    override fun shouldUpRecreateTask(targetIntent: Intent?): Boolean = true

    private fun handleIntent(intent: Intent) {
        // close when another account than this app's is signed in, link one when there is none
        val account = authManager.getAccount(getString(R.string.account_type))

        if(account != null && account.name != getString(R.string.app_name))
            finish()

        if(account == null)
            AccountLinker.linker.ensureAccountLinked(authManager, this)

        if (intent.action == Intent.ACTION_VIEW) {
            // For a link like ".../password?tok=abc&AID=7" this stores aid "7" and token "abc"; a
            // missing parameter is stored as null.
            val uri = Uri.parse(intent.data!!.toString())

            // A substring match, so "/user/password/reset" is accepted as well.
            if(uri.path!!.contains("/password")) {
                val token = uri.getQueryParameter("tok")
                val aid = uri.getQueryParameter("AID")

                storeResetParams(aid, token)
            } else finish()
        }
        else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_reset)
        ButterKnife.bind(this)
        validator = Validator(this)
        validator.setValidationListener(this)
        // The adapter must be registered before validate() runs, or Saripaar cannot read
        // TextInputLayout fields.
        validator.registerAdapter(TextInputLayout::class.java, TextInputLayoutAdapter())
        // Clears the error on each field that passes, so old messages vanish once the input is
        // fixed.
        validator.setViewValidatedAction(Validator.ViewValidatedAction { view -> clearFieldError(view) })
        // BURST checks every rule in one pass, so both fields can show errors together.
        validator.setValidationMode(Validator.Mode.BURST)
        analytics.logEvent("screen_view", bundleOf("screen_name" to "password_reset"))

        // Runs after the validator is set up, and reads the link that started the activity.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A later link runs the same checks again and replaces the stored aid and token.
        handleIntent(intent!!)
    }

    private fun clearFieldError(view: View) {
        if (view is TextInputLayout) view.error = null
    }

    /**
     * Back always opens the login screen with a fresh intent rather than returning to the previous
     * screen.
     */
    override fun onBackPressed() {
        val accountType: String = getString(R.string.authentication_ACTION)
        val accountConfirm = getString(R.string.authentication_TOKEN)
        val accountTypeMain = getString(R.string.account_type)
        startActivity(AccountAuthenticatorActivity.createIntent(accountType, accountTypeMain, accountConfirm))
        finish()
    }

    override fun onValidationSucceeded() {

        val aid = resetAid
        val token = resetToken
        if (aid == null || token == null) {
            finish()
            return
        }

        // The observer gets the loading, error and success states of the request; loading needs no
        // UI here.
        viewModel.requestPasswordReset(aid, token, inputPassword.editText!!.text.toString()).observe(this, object : ResourceObserver<Resource<Void>>() {
            override fun onLoading(resource: Resource<Void>) {
            }

            override fun onError(resource: Resource<Void>) {
                val coordinatorLayout: CoordinatorLayout = findViewCached(ViewIds.coordinatorLayout) as CoordinatorLayout

                // The error body's message is shown against the coordinator layout, which is found
                // once through findViewCached.
                Snackbar.make(coordinatorLayout, resource.error!!.errorBody!!.message, Snackbar.LENGTH_SHORT)
                        .show()
            }

            override fun onSuccess(resource: Resource<Void>) {
                analytics.logEvent("password_forget_success", null)

                // The dialog cannot be cancelled. OK only dismisses it, and the dismiss listener
                // then calls onBackPressed, so the user reaches the login screen either way.
                MaterialAlertDialogBuilder(this@ResetPasswordActivity)
                        .setTitle("Password changed")
                        .setMessage("Your password is successfully changed. You can now login with your new password")
                        .setCancelable(false)
                        .setOnDismissListener { di -> navigateBackOnDismiss(this@ResetPasswordActivity, di) }
                        .setPositiveButton(R.string.ok) { di, i -> navigateBackOnButton(this@ResetPasswordActivity, di, i) }
                        .show()

            }

            private fun navigateBackOnDismiss(activity: ResetPasswordActivity, di: DialogInterface) {
                activity.onBackPressed()
            }

            private fun navigateBackOnButton(activity: ResetPasswordActivity, di: DialogInterface, i: Int) {
                di.dismiss()
            }
        })
    }

    /**
     * Each failed field gets its collated message; only TextInputLayout and TextInputEditText
     * views can show it.
     */
    override fun onValidationFailed(errors: List<ValidationError>) {
        var focusView: View? = null

        for (error in errors) {
            val view = error.view
            if (focusView == null) focusView = view

            val errorMessage = error.getCollatedErrorMessage(this)
            if (view is TextInputLayout)
                view.error = errorMessage
            else if (view is TextInputEditText)
                view.error = errorMessage
        }
    }

    @OnClick
    fun onSubmit() {
        // Results come back through onValidationSucceeded or onValidationFailed.
        validator.validate()
    }

    /**
     * Checks the cache first, then findViewById, and stores a view only when one is found.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache[id] = view
        }
        return view
    }
}
