package app.auth

import com.google.gson.annotations.SerializedName

/**
 * Data model used for parsing Access Token response
 */
data class AccessToken(
    @field:SerializedName(value = "access_token") val accessToken: String,
    @field:SerializedName(value = "expires_in") private val expiresIn: Int,
    @field:SerializedName(value = "token_type") private val tokenType: String,
    @field:SerializedName(value = "refresh_token") val refreshToken: String?
)
