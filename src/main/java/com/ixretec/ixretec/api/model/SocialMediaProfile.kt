/*
 * Holds one social media profile URL; Serializable for Java object serialization.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class SocialMediaProfile(
    val url: String
) : Serializable
