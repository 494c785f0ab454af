/*
 * Holds a Gson-parsed pair of seen and terms-accepted flags, plus optional header, text and terms
 * URL strings.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class Welcome(
    @SerializedName("has_seen")
    val hasSeen: Boolean,
    @SerializedName("has_accepted_terms")
    val hasAcceptedTerms: Boolean,
    val header: String?,
    @SerializedName("welcome_text")
    val welcomeText: String?,
    @SerializedName("terms_url")
    val termsUrl: String?
)
