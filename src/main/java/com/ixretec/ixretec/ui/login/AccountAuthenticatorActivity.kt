package com.ixretec.ixretec.ui.login

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import auth.AuthManager

import com.ixretec.ixretec.ui.login.sign_up.AuthBaseActivity

/**
 * Base class for the screen that serves as the account-authentication entry point. It reads the
 * [AccountAuthenticatorResponse] and the account type from the intent of its activity and reports the
 * result of the login back, either to that response or as the result of the activity.
 *
 * Implementations should call [finalizeAuthentication] once authentication has finished successfully.
 *
 * @see AccountAuthenticatorResponse
 */
abstract class AccountAuthenticatorActivity : AuthBaseActivity() {
    /**
     * The response of the authenticator, taken from the intent that started the activity.
     */
    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * This Bundle contains the actual result of the login process. If this is `null` an
     * [AccountAuthenticatorResponse.onError] will be triggered when sending the result.
     */
    private var resultBundle: Bundle? = null
    /**
     * Used [AccountManager]
     */
    protected var accountManager: AccountManager? = null
        private set
    /**
     * Used Account-Type. This Parameter is required for this Class to work.
     */
    protected var accountType: String? = null
        private set
    /**
     * Used Token-Type. Can be any String, or even null, but doesn't have any Purpose for this Class.
     */
    private var tokenType: String? = null

    /**
     * Finds the account with the given name, or creates it if it doesn't exist yet. The
     * Device's [AccountManager] is used as source for accounts of the requested account type.
     *
     * @param accountName Name of the account to get/create.
     * @return the created or found [android.accounts.Account]
     */
    protected open fun findOrCreateAccount(accountName: String): Account {
        val accounts = accountManager!!.getAccountsByType(accountType)
        for (account in accounts) {
            if (account.name == accountName) {
                return account
            }
        }
        val account = Account(accountName, accountType)
        accountManager!!.addAccountExplicitly(account, null, null)
        return account
    }

    /**
     * Stores the name of the given account in the result and marks it as the active account.
     *
     * @param account the authenticated account (results from [findOrCreateAccount] should be passed in here).
     * @param finishActivity if set to `true` [sendResultAndFinish]
     * will directly be called by this function.
     */
    protected open fun finalizeAuthentication(account: Account, finishActivity: Boolean = true) {
        resultBundle!!.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        activity!!.getSharedPreferences(accountType, Context.MODE_PRIVATE).edit()
            .putString("com.andretietz.retroauth.ACTIVE_ACCOUNT", account.name).apply()
        if (finishActivity) {
            sendResultAndFinish()
        }
    }

    /**
     * Removes the given `account` from the [AccountManager]. Below API level 22 the deprecated
     * variant of [AccountManager.removeAccount] is used.
     *
     * @param account the account to remove
     */
    @SuppressLint("DEPRECATION")
    protected fun removeAccount(account: Account) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager!!.removeAccount(account, null, null, null)
        } else {
            accountManager!!.removeAccount(account, null, null)
        }
    }

    /**
     * Notifies the [AccountAuthenticatorResponse] about the result, or sets it as the result of the activity
     * if there is no such response.
     *
     * @see .resultBundle
     */
    fun sendResult() {
        if (null != accountAuthenticatorResponse) {
            if (resultBundle != null) {
                accountAuthenticatorResponse!!.onResult(resultBundle)
            } else {
                accountAuthenticatorResponse!!.onError(
                    AccountManager.ERROR_CODE_CANCELED,
                    "canceled"
                )
            }
            accountAuthenticatorResponse = null
        } else {
            val extras = resultBundle
            if (extras != null && extras.containsKey(AccountManager.KEY_ACCOUNT_NAME)) {
                val res = Intent()
                res.putExtras(extras)
                activity!!.setResult(Activity.RESULT_OK, res)
            } else {
                activity!!.setResult(Activity.RESULT_CANCELED)
            }
        }
    }

    /**
     * Calls [.sendResult] and finishes the [android.app.Activity] afterwards.
     * This is used internally when [.finalizeAuthentication] is called with
     * the `finishActivity` parameter set to `true`.
     */
    protected fun sendResultAndFinish() {
        sendResult()
        activity!!.finish()
    }

    /**
     * Stores the access token and, if present, the refresh token. The refresh token is stored under the
     * token type with an additional "_refresh" suffix.
     *
     * @param account   the account for which this auth token is valid (should be the result of [findOrCreateAccount])
     * @param tokenType the token type
     * @param authToken the actual access-token
     * @param refreshToken the refresh-token, or `null` if no such token is present.
     */
    protected fun setAuthTokenWithRefresh(
        account: Account,
        tokenType: String,
        authToken: String,
        refreshToken: String?
    ) {
        accountManager!!.setAuthToken(account, tokenType, authToken)
        if (refreshToken != null) {
            accountManager!!.setAuthToken(account, "%s_refresh".format(tokenType), refreshToken)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = activity!!.intent
        accountAuthenticatorResponse =
            intent.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse!!.onRequestContinued()
        }
        // Account-Type is required
        accountType = intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)
        if (accountType == null) {
            throw IllegalStateException(
                String.format(
                    "This Activity cannot be started without the \"%s\" extra in the intent! Use the \"addAccount\"-Method of the \"%s\" for opening the Login manually.",
                    AccountManager.KEY_ACCOUNT_TYPE,
                    AuthManager::class.java.simpleName
                )
            )
        }
        // Token-Type is not
        tokenType = intent.getStringExtra("account_token_type")

        accountManager = AccountManager.get(activity)
        resultBundle = Bundle()
        resultBundle!!.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates an Intent for starting the login for a desired result.
         *
         * @param action The Action which is connected with the login.
         * @param accountType the account type you're requesting
         * @param tokenType   the authTokenType you want to use.
         * @return Intent for this given parameters.
         */
        fun createIntent(action: String, accountType: String, tokenType: String?): Intent {
            val intent = Intent(action)
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
            intent.putExtra("account_token_type", tokenType)
            return intent
        }
    }
}
