/*
 * An Android account authenticator service for the app's account type, wired to Hilt by hand.
 * onCreate injects the OAuth repository, and each bind hands out a new Authenticator binder.
 * getAuthToken returns the stored token or has AuthProvider renew it with the refresh token; when
 * neither works, it returns the log-in intent that addAccount builds. The credential editing,
 * confirmation and label methods return null, and hasFeatures reports no features.
 */
package com.ixretec.ixretec.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import app.auth.OauthRepository
import auth.AuthManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The authenticator of the app's account type (res/xml/authenticator.xml): adding an account opens the log-in,
 * a token is the stored one or one renewed with the refresh token of [authTokenStore].
 */
class IxretecAuthenticatorService : Service(), GeneratedComponentManagerHolder {
    /**
     * The field is lateinit, so reading it before the injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authTokenStore: OauthRepository

    /**
     * Created on first use, so the component is built only once a method asks for it.
     */
    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The cast needs the generated component to implement IxretecAuthenticatorServiceInjector;
     * otherwise onCreate throws ClassCastException.
     */
    override fun onCreate() {
        (generatedComponent() as IxretecAuthenticatorServiceInjector).injectIxretecAuthenticatorService(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder = Authenticator().iBinder

    private inner class Authenticator : AbstractAccountAuthenticator(this) {
        override fun addAccount(
            response: AccountAuthenticatorResponse?, accountType: String, authTokenType: String?,
            requiredFeatures: Array<out String>?, options: Bundle?
        ) = Bundle().apply {
            // The log-in intent carries the response so that the log-in screen can return its
            // result to AccountManager.
            putParcelable(
                AccountManager.KEY_INTENT, AuthManager.loginIntent(this@IxretecAuthenticatorService, accountType, authTokenType)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            )
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?, account: Account, authTokenType: String, options: Bundle?
        ): Bundle {
            val accountManager = AccountManager.get(this@IxretecAuthenticatorService)
            // A null stored token falls through to a refresh, and a failed refresh falls through
            // to the log-in bundle, so the caller gets either a token or an intent.
            val token = accountManager.peekAuthToken(account, authTokenType)
                ?: AuthProvider(authTokenStore).refreshToken(accountManager, account, authTokenType)
                ?: return addAccount(response, account.type, authTokenType, null, options)
            return Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putString(AccountManager.KEY_AUTHTOKEN, token)
            }
        }

        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        override fun getAuthTokenLabel(authTokenType: String?): String? = null

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
        ): Bundle? = null

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?) =
            Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
    }
}
