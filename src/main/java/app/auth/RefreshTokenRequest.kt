/*
 * Builds the parameters for an OAuth refresh-token grant, giving OauthRequest no scopes and adding
 * the refresh token to the parent's parameters.
 */
package app.auth

/**
 * Oauth Access token refresh request class
 */
class RefreshTokenRequest(
    clientId: String,
    clientSecret: String,
    private val refreshToken: String,
) : OauthRequest(clientId, clientSecret, GRANT_TYPE_REFRESH_TOKEN, null) {

    override fun buildParams(): Map<String, String> {
        return super.buildParams() + mapOf("refresh_token" to refreshToken)
    }

    companion object {
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }
}
