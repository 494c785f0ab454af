package app.auth

/**
 * Class representing the Oauth request sent to the server
 */
abstract class OauthRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val grantType: String,
    private val scopes: List<String>?
) {
    /**
     * Creates a key-value params map for the Oauth request to be sent to the server
     * @return Map of request params
     */
    open fun buildParams(): Map<String, String> {
        val params = mutableMapOf(
            "client_id" to clientId,
            "client_secret" to clientSecret,
            "grant_type" to grantType
        )

        if (scopes != null) {
            params["scope"] = scopes.joinToString(separator = " ")
        }

        return params
    }
}
