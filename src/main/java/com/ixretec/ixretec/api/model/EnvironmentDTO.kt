package com.ixretec.ixretec.api.model

/**
 * A company together with the community it belongs to, if any.
 */
data class EnvironmentDTO(
    val community: CommunityEntity?,
    val company: FullCompany
) {
    fun getId(): String = "${this.community?.id}-${this.company.id}"
}
