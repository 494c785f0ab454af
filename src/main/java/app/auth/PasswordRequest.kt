/*
 * Builds the form parameters for an OAuth password-grant token request by adding the user's
 * username and password to the client fields from OauthRequest.
 */
package app.auth

/**
 * Oauth access token request class containing user credentials
 */
class PasswordRequest(
    clientId: String,
    clientSecret: String,
    scopes: List<String>,
    private val username: String,
    private val password: String,
) : OauthRequest(clientId, clientSecret, GRANT_TYPE_PASSWORD, scopes) {

    override fun buildParams(): Map<String, String> {
        // Map plus lets these two keys replace any same-named key from the parent.
        return super.buildParams() + mapOf("username" to username, "password" to password)
    }

    companion object {
        private const val GRANT_TYPE_PASSWORD = "password"
    }
}
