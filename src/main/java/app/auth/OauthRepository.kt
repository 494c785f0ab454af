package app.auth

import android.content.Context
import com.ixretec.ixretec.auth.oauth.OauthService
import com.chainelsbv.ixretec.cmu.R
import retrofit2.Call
import retrofit2.Response

/**
 * Abstraction for [OauthService]
 */
class OauthRepository(
    context: Context,
    val service: OauthService,
) {
    private val clientId: String = context.resources.getString(R.string.oauth_client_id)
    private val clientSecret: String = context.resources.getString(R.string.oauth_client_secret)

    /**
     * Requests a new Access token from the server
     *
     * @param email User email
     * @param password User password
     *
     * @return server response
     */
    suspend fun loginWithPassword(
        email: String,
        password: String,
        authTokenType: String,
    ): Response<AccessToken> {
        val scopes = listOf(
            "basic",
            "read.account.notifications",
            "write.messages",
            "create.account",
            "write.account",
            "write.company",
            "send.alarm",
            "read.bans",
            "read.turnover",
            "write.turnover",
            "read.booking",
            "write.booking"
        )

        return service.getAccessTokenSuspend(
            request = PasswordRequest(
                clientId = clientId,
                clientSecret = clientSecret,
                scopes = scopes,
                email,
                password
            ).buildParams()
        )
    }

    /**
     * Requests a client credentials token to create a new account
     *
     * @return response wrapped in call object
     */
    fun requestClientToken(): Call<AccessToken> {
        return service.getAccessToken(
            request = ClientCredentialsRequest(
                clientId = clientId,
                clientSecret = clientSecret,
                scopes = listOf("basic", "create.account")
            ).buildParams()
        )
    }

    /**
     * Requests a new access token using a refresh token
     *
     * @param refreshToken Refresh token
     *
     * @return response wrapped in call object
     */
    fun refreshAccessToken(refreshToken: String): Call<AccessToken> {
        return service.getAccessToken(request = RefreshTokenRequest(clientId, clientSecret, refreshToken)
            .buildParams())
    }
}
