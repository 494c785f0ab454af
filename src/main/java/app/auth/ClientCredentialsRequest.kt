package app.auth

/**
 * Request class used to get a client credentials access token
 */
class ClientCredentialsRequest(
    clientId: String,
    clientSecret: String,
    scopes: List<String>,
) : OauthRequest(clientId, clientSecret, GRANT_TYPE_CLIENT_CREDIT, scopes) {

    companion object {
        private const val GRANT_TYPE_CLIENT_CREDIT = "client_credentials"
    }
}
