/*
 * Pairs a company with an optional community under an id, with an active flag.
 */
package com.ixretec.ixretec.api.model

data class Environment(
    val id: String,
    val communityId: String,
    val companyId: String,
    val community: CommunityEntity?,
    val company: FullCompany,
    val isActive: Boolean
)
