/*
 * A Serializable pairing of an account and a company, read from the from_account and from_company
 * keys.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Assignee(
    @SerializedName(value = "from_account") val account: Account,
    @SerializedName(value = "from_company") val company: Company,
): Serializable
