/*
 * Copies a SignupRequest's id, status, companies and account into mutable fields. createdAt is not
 * kept.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

class SignUpRequestListItem(signupRequest: SignupRequest) : ContentComparable {
    var id = signupRequest.id
    var status = signupRequest.status
    var toCompany = signupRequest.toCompany
    var toCommunity: Company = signupRequest.toCommunity
    var account: Account? = signupRequest.account

    /**
     * This is not a data class, so contents match only the same instance. Ids never match, so
     * every item counts as distinct.
     */
    override fun areContentsEqual(other: ContentComparable) = other == this
    override fun areIdsEqual(other: ContentComparable) = false
}
