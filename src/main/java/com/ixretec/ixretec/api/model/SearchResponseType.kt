package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * What a member search returns: accounts, companies, households, or companies and households.
 */
enum class SearchResponseType(val value: String) {
    @SerializedName("accounts")
    ACCOUNTS("accounts"),
    @SerializedName("company")
    COMPANIES("company"),
    @SerializedName("household")
    HOUSEHOLD("household"),
    @SerializedName("both")
    BOTH("both");

    override fun toString(): String = value
}
