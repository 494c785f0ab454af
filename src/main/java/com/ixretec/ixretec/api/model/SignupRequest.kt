/*
 * A signup request that ties an optional account to a company and a community. Gson parses
 * created_at into a Date. It is Serializable as well as ContentComparable.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class SignupRequest (
    val id: String,
    @SerializedName("created_at")
    val createdAt: Date,
    val status: SignupRequestStatus,
    @SerializedName("to_company")
    val toCompany: Company,
    @SerializedName("to_community")
    val toCommunity: Company,
    val account: Account?
) : ContentComparable, Serializable {
    /**
     * Data-class equality compares all fields, including createdAt and status, so a status change
     * alone counts as changed content.
     */
    override fun areContentsEqual(other: ContentComparable) = other == this

    override fun areIdsEqual(other: ContentComparable) =
        other is SignupRequest && other.id == this.id
}
