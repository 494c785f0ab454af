package com.ixretec.ixretec.auth

import android.accounts.Account
import android.accounts.AccountManager
import app.auth.AccessToken
import app.auth.OauthRepository
import okhttp3.Request

/**
 * Authenticates the app's requests with the OAuth tokens of [tokenStore]: the bearer token, new tokens with the
 * refresh grant and the client-credentials token of the requests made before a log-in.
 */
class AuthProvider(private val tokenStore: OauthRepository) {

    fun authenticateRequest(request: Request, token: String): Request =
        request.newBuilder().header("Authorization", "Bearer $token").build()

    /**
     * Renews the account's token with its refresh token (stored under the token type + "_refresh") and stores both.
     *
     * @return the new token, or null when there is no refresh token or the server refuses it
     */
    fun refreshToken(accountManager: AccountManager, account: Account, tokenType: String): String? {
        val refreshToken = accountManager.peekAuthToken(account, "${tokenType}_refresh") ?: return null
        val token: AccessToken = tokenStore.refreshAccessToken(refreshToken).execute().body() ?: return null
        accountManager.setAuthToken(account, tokenType, token.accessToken)
        token.refreshToken?.let { accountManager.setAuthToken(account, "${tokenType}_refresh", it) }
        return token.accessToken
    }

    fun requestClientToken(): String? = tokenStore.requestClientToken().execute().body()?.accessToken
}
