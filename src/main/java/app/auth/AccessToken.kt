package app.auth

import od.c_2

/**
 * Data model used for parsing Access Token response
 */
data class AccessToken(
    @field:c_2(value = "access_token") val accessToken: String,
    @field:c_2(value = "expires_in") private val expiresIn: Int,
    @field:c_2(value = "token_type") private val tokenType: String,
    @field:c_2(value = "refresh_token") val refreshToken: String?
)
